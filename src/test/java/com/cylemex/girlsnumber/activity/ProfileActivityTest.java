/*
 * Tests the two modes of ProfileActivity, picked by the FLAG preference written before the
 * activity is built: "Call" shows only the call button and "Chat" shows only the chat button.
 * openProfile seeds the preferences and builds the activity, and clickCall taps call and returns
 * the dialog it opens. That dialog shows the number prefixed with "+91 ". Its positive button
 * copies the text and toasts, and its negative button starts a share chooser. The chat button
 * shows a progress dialog, and exactly 2500 ms later it closes it, stores the chat language and
 * opens ChatActivity.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private final AppPreferences prefs = AppPreferences.getInstance();

    private ProfileActivity openProfile(String flag) {
        // Both values must be stored before building, because the activity reads them during setup
        // to decide which button to show.
        prefs.putString(ConstantValues.FLAG, flag);
        prefs.putString(ConstantValues.selected_mono, "5550100001");
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private static AlertDialog clickCall(ProfileActivity activity) {
        activity.findViewById(R.id.floatingActionButtonCall).performClick();
        // No idle is needed, because the dialog opened by the tap is already the latest one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void callShowsNumberAndCopyPutsItOnClipboard() {
        ProfileActivity activity = openProfile("Call");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatingActionButtonCall).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.floatingActionButtonChat).getVisibility());

        AlertDialog dialog = clickCall(activity);
        assertTrue(dialog.isShowing());
        assertEquals("+91 5550100001", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the clipboard write and the toast finish before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("+91 5550100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersNumberThroughChooser() {
        AlertDialog dialog = clickCall(openProfile("Call"));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser's EXTRA_INTENT and carries the same prefixed
        // number as EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("+91 5550100001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chatWaitsTwoAndAHalfSecondsThenOpensHindiChat() {
        ProfileActivity activity = openProfile("Chat");
        View chat = activity.findViewById(R.id.floatingActionButtonChat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.floatingActionButtonCall).getVisibility());

        chat.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Splitting the wait into 2499 ms then 1 ms pins the delay at exactly 2500 ms. Nothing may
        // start a millisecond early, and everything happens at the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(progress.isShowing());
        // The chat language must already be stored by the time ChatActivity is started.
        assertEquals("hindi", prefs.getString(ConstantValues.CHAT_LANGUAGE));
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
