/*
 * Robolectric tests of ContactListActivity. The stored selectedCity decides which contacts are
 * listed. Tapping a row stores that contact's name, number and image and opens ProfileActivity.
 * When FORCE_REVIEW is set, a tap first asks for a rating in a bottom sheet, and only five stars
 * let it through. A city with no contacts gives an empty list.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    // Jaipur's contacts in the order the app lists them; contact i has number 55501000(i+1) and image img(i+1).
    private static final String[] JAIPUR = {"Kelira", "Lunara", "Maviel ", "Nerisa", "Olvena",
            "Pelina", "Quorin", "Rovena", "Selira", "Tavina"};

    /**
     * The store the activity reads the city from and writes the chosen contact to.
     */
    private final AppPreferences prefs = AppPreferences.getInstance();

    private RecyclerView openList(String city) {
        // Stored before setup because the activity picks its list while it is being created.
        prefs.putString(ConstantValues.selectedCity, city);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewCelebrity);
        // A tall layout pass binds every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Indexes laid-out children, not adapter positions; the test depends on this only through the
     * set of names.
     */
    private static String nameOfRow(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textViewName)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void jaipurListsItsTenContactsAndTapOpensProfile() {
        RecyclerView list = openList("Jaipur");

        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(10, list.getChildCount());
        Set<String> shown = new HashSet<>();
        for (int row = 0; row < 10; row++) {
            shown.add(nameOfRow(list, row));
        }
        // Compared as sets, so the check holds whatever order the rows are laid out in.
        assertEquals(new HashSet<>(Arrays.asList(JAIPUR)), shown);

        String name = nameOfRow(list, 3);
        list.getChildAt(3).findViewById(R.id.layoutMain).performClick();

        // The tapped contact's index is found by name. Example: "Nerisa" is index 3, so the
        // expected number is 5550100004 (%02d of 4) and the image is the img4 drawable.
        int index = Arrays.asList(JAIPUR).indexOf(name);
        assertEquals(name, prefs.getString(ConstantValues.selected_name));
        assertEquals(String.format("55501000%02d", index + 1), prefs.getString(ConstantValues.selected_mono));
        int image = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("img" + (index + 1), "drawable", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(image, prefs.getInt(ConstantValues.selected_image));
        // A tap from this list sets FLAG to "Call" before the profile opens.
        assertEquals("Call", prefs.getString(ConstantValues.FLAG));
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forcedReviewAsksForRatingAndOnlyFiveStarsOpenProfile() {
        // FORCE_REVIEW turns a tap into a rating request; RATE_TEXT is the toast shown for
        // anything under five stars.
        prefs.putBoolean(ConstantValues.FORCE_REVIEW, true);
        prefs.putString(ConstantValues.RATE_TEXT, "Please rate us 5 stars");
        RecyclerView list = openList("Jaipur");

        list.getChildAt(0).findViewById(R.id.layoutMain).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // The profile does not open while the sheet is showing.
        assertNull(nextStarted());

        RatingBar rating = sheet.findViewById(R.id.rating);
        rating.setRating(3);
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The result of submitting is checked only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please rate us 5 stars", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertNull(nextStarted());
        // Three stars leave the sheet open, IS_RATE unset and no activity started.
        assertFalse(prefs.getBoolean(ConstantValues.IS_RATE));

        rating.setRating(5);
        sheet.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        // Five stars set IS_RATE, close the sheet and open the profile for the tapped row.
        assertTrue(prefs.getBoolean(ConstantValues.IS_RATE));
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownCityGivesEmptyList() {
        RecyclerView list = openList("Atlantis");

        // An unknown city gives no items and no laid-out rows, and creating the activity does not
        // fail.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
