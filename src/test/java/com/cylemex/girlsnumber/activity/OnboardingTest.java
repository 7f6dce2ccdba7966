/*
 * Walks the start, name and age screens, checking that each screen's cardStart button starts the
 * next screen and finishes the current one. checkStep holds the rule shared by the two input
 * screens: whitespace-only input shows a set toast and starts nothing, while non-blank input moves
 * on. The name screen must also hide both ad slots once its ad loads fail.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cylemex.girlsnumber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startCardOpensNameStep() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        startup.findViewById(R.id.cardStart).performClick();
        assertEquals(AddNameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void nameStepNeedsNameAndHidesFailedAdSlots() {
        Activity activity = Robolectric.buildActivity(AddNameActivity.class).setup().get();
        // Idling delivers the failed ad-load callbacks posted during setup, and after that both ad
        // containers must be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.native_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ad).getVisibility());
        checkStep(activity, R.id.editName, "Please enter your Name", AddAgeActivity.class);
    }

    @Test
    public void ageStepNeedsAge() {
        Activity activity = Robolectric.buildActivity(AddAgeActivity.class).setup().get();
        checkStep(activity, R.id.editOld, "Please enter your Age", MainActivity.class);
    }

    private void checkStep(Activity activity, int editId, String toast, Class<?> next) {
        EditText edit = activity.findViewById(editId);
        // Three spaces must count as empty, so input is judged after trimming, not by its length.
        edit.setText("   ");
        activity.findViewById(R.id.cardStart).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Any non-blank text is enough to pass, and "24" serves for both the name step and the age
        // step.
        edit.setText("24");
        activity.findViewById(R.id.cardStart).performClick();
        assertEquals(next.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
