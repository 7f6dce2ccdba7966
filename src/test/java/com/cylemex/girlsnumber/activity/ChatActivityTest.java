/*
 * Robolectric tests of ChatActivity's simulated chat. A sent message appears at once, then a
 * typing status, then a canned reply from the chosen language's list. Blank input is ignored, the
 * chat closes itself after thirty seconds, and Back goes through the ads dialog before leaving.
 * Timing is checked by advancing the main looper's clock, so each delay is pinned between two
 * asserted points.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.adapter.ChatAdapter;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ShowingAdsDialog;
import com.cylemex.girlsnumber.models.MessageModel;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Name and language are stored before setup because the activity reads them while it is being
     * created; "hindi" makes replies come from messageListHindi.
     */
    private static ChatActivity openChat() {
        AppPreferences.getInstance().putString(ConstantValues.selected_name, "Kelira");
        AppPreferences.getInstance().putString(ConstantValues.CHAT_LANGUAGE, "hindi");
        return Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    /**
     * Returns the ListView's adapter, which the later asserts keep reading as replies arrive.
     */
    private static ListAdapter send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_message)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    private static String online(ChatActivity activity) {
        return ((TextView) activity.findViewById(R.id.online)).getText().toString();
    }

    /**
     * Runs every main-looper task that falls due within the next millis of simulated time.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sentMessageShowsAtOnceThenTypingThenHindiReply() {
        ChatActivity activity = openChat();
        assertEquals("Kelira", ((TextView) activity.findViewById(R.id.textViewName)).getText().toString());

        ListAdapter messages = send(activity, "hello");
        assertEquals(1, messages.getCount());
        MessageModel mine = (MessageModel) messages.getItem(0);
        assertEquals("hello", mine.content);
        assertTrue(mine.sent);
        // The input field is cleared after a send.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_message)).getText().toString());

        // The times add up: typing shows by 1200 ms after the send, is gone by 2000 ms with no
        // reply yet, and the reply is in by 3000 ms.
        advance(1200);
        assertEquals("Typing...", online(activity));
        advance(800);
        assertEquals("Online", online(activity));
        assertEquals(1, messages.getCount());
        advance(1000);
        assertEquals(2, messages.getCount());
        MessageModel reply = (MessageModel) messages.getItem(1);
        assertFalse(reply.sent);
        // The reply can be any of the Hindi canned messages, so only membership is checked.
        assertTrue(Arrays.asList(ConstantValues.messageListHindi).contains(reply.content));
    }

    @Test
    public void readMessagesShowTheirTextInFreshOrRecycledRows() {
        ChatActivity activity = openChat();
        ListView list = activity.findViewById(R.id.listView);
        // The adapter is built directly. Both models have true as their third argument; the first
        // is sent and the second is not.
        ChatAdapter adapter = new ChatAdapter(activity, Arrays.asList(new MessageModel("seen", true, true), new MessageModel("read", false, true)));

        View row = adapter.getView(0, null, list);
        assertEquals("seen", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // Passing the first row back as convertView checks that a recycled row is rebound to the
        // new message's text.
        row = adapter.getView(1, row, list);
        assertEquals("read", ((TextView) row.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void blankMessageAddsNoRow() {
        ChatActivity activity = openChat();

        // Whitespace-only input: after 3000 ms, long enough for a reply to have come, the list is
        // still empty.
        ListAdapter messages = send(activity, "   ");
        advance(3000);
        assertEquals(0, messages.getCount());
    }

    @Test
    public void chatEndsAfterThirtySeconds() {
        ChatActivity activity = openChat();

        // The chat ends between 29 and 30 seconds after creation.
        advance(29000);
        assertFalse(activity.isFinishing());
        advance(1000);
        assertTrue(activity.isFinishing());
        assertEquals("User end chat..Search again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsInterstitialThenLeaves() {
        ChatActivity activity = openChat();

        // Back does not finish at once; a ShowingAdsDialog covers the wait for the interstitial.
        activity.onBackPressed();
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads instanceof ShowingAdsDialog);
        assertTrue(ads.isShowing());
        assertFalse(activity.isFinishing());

        // Running the queued tasks ends the ad flow, which dismisses the dialog and then finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isShowing());
        assertTrue(activity.isFinishing());
    }
}
