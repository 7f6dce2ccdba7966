/*
 * Runs a simulated chat. Each message the user sends is added to the list, followed by timed
 * status changes and a randomly picked canned reply from ConstantValues. Two main-thread handlers
 * split the timing. mHandler holds only the 30-second exit task, which is cleared in onPause and
 * posted again in onResume. mHandler2 carries the typing, status and reply tasks and is cleared
 * only in onDestroy. The header name and image come from preferences, and leaving through Back
 * goes through an interstitial whose close callback finishes the activity.
 */
package com.cylemex.girlsnumber.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.adapter.ChatAdapter;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.models.MessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AppPreferences;

public class ChatActivity extends AppCompatActivity {

    public Handler mHandler;
    public Handler mHandler2;
    public Button btnSend;
    public EditText messageview;

    public ListView listViewChat;
    public TextView txtName;

    public CircleImageView profileImage;
    public TextView online;
    public ChatAdapter chatAdapter;
    /**
     * Reassigned on every bot reply to the array for the stored chat language.
     */
    public String[] chatoption;
    /**
     * Counts sends since the last reset; it cycles from 0 to 4 and decides which reply timing
     * SendClickListener uses.
     */
    public int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        try {
            mHandler = new Handler(Looper.getMainLooper());
            mHandler2 = new Handler(Looper.getMainLooper());

            txtName = findViewById(R.id.textViewName);
            ImageView imgBack = findViewById(R.id.imgBack);


            listViewChat = findViewById(R.id.listView);
            btnSend = findViewById(R.id.btn_send);
            messageview = findViewById(R.id.et_message);
            findViewById(R.id.send_message_layout);
            profileImage = findViewById(R.id.profile_image);
            online = findViewById(R.id.online);

            chatAdapter = new ChatAdapter(this, new ArrayList<MessageModel>());
            listViewChat.setAdapter(chatAdapter);
            btnSend.setOnClickListener(new ChatActivity.SendClickListener());

            imgBack.setOnClickListener(v -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadContactHeader();

        if (AppPreferences.getInstance().getBoolean(ConstantValues.IS_FB_ADS)) {
            // Only a close value of 2 leads to a follow-up Google interstitial; any other value
            // does nothing further.
            AdsUtils.getInstance().showFbInterstitial(this, 30000, true, false, new AdsUtils.AdCloseListenerFB() {
                @Override
                public void onAdClosed(int value) {
                    if (value == 2) {
                        //google add show back
                        AdsUtils.getInstance().showInterstitial(ChatActivity.this, 20000, false, false, new AdsUtils.AdCloseListenerGoogle() {
                            @Override
                            public void onAdClosed(int value) {

                            }
                        });
                    }
                }
            });
        }

    }


    @Override
    public void onDestroy() {
        // Clearing both handlers stops pending replies and the exit task from touching views after
        // the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler2 != null) {
            mHandler2.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }



    @Override
    public void onPause() {
        // The exit timer counts only while the chat is on screen; onResume starts it again.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simulated chat partner leaves after 30 seconds on screen
        mHandler.postDelayed(new Runnable() {
            public void run() {
                Toast.makeText(ChatActivity.this, "User end chat..Search again", Toast.LENGTH_LONG).show();
                finish();
            }
        }, 30000);

    }

    @Override
    public void onBackPressed() {
        //ADMOB INTERSTITIAL
        AdsUtils.getInstance().showInterstitial(this, 10000, true, false, new AdsUtils.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int value) {
                finish();

            }
        });
    }


    public final void addIncomingMessage(String msg) {
        // The second flag marks the side: false here for the bot, true in addOutgoingMessage for
        // the user.
        chatAdapter.add(new MessageModel(msg, false,false));

    }

    public final void addOutgoingMessage(String msg) {
        chatAdapter.add(new MessageModel(msg, true,false));
    }


    public static void scrollChatToBottom(ChatActivity chatActivity) {
        chatActivity.scrollToBottom();

    }

    public class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                String msg = messageview.getText().toString().trim();
                if (!ConstantValues.isEmpty(msg)) {
                    addOutgoingMessage(msg);
                    // Scheduled for every send, so the status reads Typing... from 1.2 s after
                    // sending until a later task overwrites it.
                    mHandler2.postDelayed(this::showTypingStatus, 1200);
                    // Trace: count starts at 0, and sends one to four take this branch and raise
                    // it to 4. The fifth send sees 4, resets to 0 and takes the other branch, so
                    // the pattern repeats every five messages.
                    if (count <= 3) {
                        count++;
                        mHandler2.postDelayed(this::showOnlineStatus, 2000);
                        mHandler2.postDelayed(new BotReplyTask(), 3000);
                    } else {
                        count = 0;
                        // On this branch the reply arrives at 2 s but Online returns only at 4 s,
                        // so Typing... stays shown after the reply appears.
                        mHandler2.postDelayed(this::resetOnlineStatus, 4000);
                        mHandler2.postDelayed(new BotReplyTask(), 2000);
                    }
                    messageview.setText("");
                    // Jumps straight to the new outgoing message; bot replies scroll later through
                    // scrollToBottom instead.
                    listViewChat.setSelection(chatAdapter.getCount() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void showTypingStatus() {
            online.setText("Typing...");
        }

        public void showOnlineStatus() {
            online.setText("Online");
        }


        public void resetOnlineStatus() {
            online.setText("Online");
        }

        public class BotReplyTask implements Runnable {
            @Override
            public void run() {
                String language = AppPreferences.getInstance().getString(ConstantValues.CHAT_LANGUAGE);
                if (language.equals("hindi")) {
                    chatoption = ConstantValues.messageListHindi;
                } else {
                    chatoption = ConstantValues.messageList;
                }
                // nextInt yields 0 to length minus 1, so any entry can be picked and repeats are
                // possible. The chosen array must be non-empty, because a bound of zero throws.
                int randomIndex = new Random().nextInt(chatoption.length);
                String randomMessage = chatoption[randomIndex];
                addIncomingMessage(randomMessage);
                scrollChatToBottom(ChatActivity.this);

            }

        }

    }

    public final void scrollToBottom() {
        // Posting defers the selection until the list handles its queued work after the adapter
        // change, rather than selecting in the same call.
        listViewChat.post(new Runnable() {
            @Override
            public void run() {
                listViewChat.setSelection(chatAdapter.getCount() - 1);
            }
        });
    }

    public final void loadContactHeader() {
        try {
            // A failed lookup or image load is caught, which leaves the header as the layout
            // defines it.
            txtName.setText(AppPreferences.getInstance().getString(ConstantValues.selected_name));
            ConstantValues.loadImage(this, profileImage, AppPreferences.getInstance().getInt(ConstantValues.selected_image));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
