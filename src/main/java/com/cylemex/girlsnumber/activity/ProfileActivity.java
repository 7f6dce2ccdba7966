/*
 * Shows a profile whose name, picture and phone number are read from AppPreferences keys, with a
 * birth date taken from a fixed list. The saved FLAG decides which button appears. The call button
 * opens a dialog to copy or share the number with a +91 prefix. The chat button waits 2.5 seconds
 * behind a progress dialog, stores a chat language and opens ChatActivity. A Facebook interstitial
 * is requested when IS_FB_ADS is set, a native banner ad is loaded into the fb_native layout, and
 * onDestroy releases the shared mHandler queue and nativeBannerAd.
 */
package com.cylemex.girlsnumber.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppPreferences;

public class ProfileActivity extends AppCompatActivity {
    public FloatingActionButton floatingActionButtonCall, floatingActionButtonChat;
    public ImageView imageViewProfileImage;
    public TextView textViewProfileViewUsername, textBirthDate;
    /**
     * Candidate birth dates. populateProfile shuffles a list view of this array, which reorders
     * the array itself.
     */
    public String dates[] = {"12 January 1995",
            "13 Feb 1991",
            "28 March 1991",
            "12 April 1992",
            "13 Dec 1994",
            "14 November 1992",
            "1 November 1994"};



    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;
    /**
     * Runs the delayed chat start on the main thread. onDestroy clears its queue.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        // The interstitial is requested only when the IS_FB_ADS flag is true.
        if(AppPreferences.getInstance().getBoolean(ConstantValues.IS_FB_ADS)) {
            AdsUtils.getInstance().showFbInterstitial(this, 10000, false, false, new AdsUtils.AdCloseListenerFB() {
                @Override
                public void onAdClosed(int code) {
                }
            });
        }

        // Creates the progress dialog that the chat button later shows again through
        // showExistingProgressDialog.
        ConstantValues.showProgressDialog(this);

        nativeAdLayout = findViewById(R.id.fb_native);

        try {
            floatingActionButtonCall = findViewById(R.id.floatingActionButtonCall);
            floatingActionButtonChat = findViewById(R.id.floatingActionButtonChat);
            ImageView mBackIcon = findViewById(R.id.imgBack);
            imageViewProfileImage = findViewById(R.id.imageViewProfileImage);
            textViewProfileViewUsername = findViewById(R.id.textViewProfileViewUsername);
            textBirthDate = findViewById(R.id.textBirthDate);

            mBackIcon.setOnClickListener(this::onBackClicked);
            floatingActionButtonCall.setOnClickListener(this::onCallClicked);
            floatingActionButtonChat.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConstantValues.showExistingProgressDialog();
                            // The 2500 ms wait keeps the progress dialog up before ChatActivity
                            // opens, and the dialog is dismissed first. If the screen is destroyed
                            // before the Runnable runs, onDestroy removes it.
                            mHandler.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // This method will be executed once the timer is over
                                            ConstantValues.dismissProgressDialog();

                                            try {
                                                String randomLanguage = pickRandomLanguage();
                                                // The language is stored under CHAT_LANGUAGE before
                                                // ChatActivity starts.
                                                AppPreferences.getInstance().putString(ConstantValues.CHAT_LANGUAGE, randomLanguage);
                                                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                                                startActivity(intent);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    2500); // 2500ms delay (2.5 sec)
                        }
                    });

            // Only one of the two buttons is shown: a FLAG equal to "Chat" shows the chat button,
            // and any other value shows the call button.
            if (AppPreferences.getInstance().getString(ConstantValues.FLAG).equals("Chat")) {
                floatingActionButtonChat.setVisibility(View.VISIBLE);
                floatingActionButtonCall.setVisibility(View.GONE);
            } else {
                floatingActionButtonCall.setVisibility(View.VISIBLE);
                floatingActionButtonChat.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // These run after the try block, so they still run if a view lookup above failed.
        populateProfile();
        loadNativeBannerAd();
    }

    private void onCallClicked(View view) {
        showNumberDialog();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }




    /**
     * Picks an index from 0 to 3. Math.random is below 1, so for example 0.99 * 4 = 3.96 truncates
     * to 3. Every entry is "hindi", so the result is always "hindi".
     */
    public static String pickRandomLanguage() {
        // Number of "hindi" entries
        int hindiCount = 4;

        // Generate a random index within the range
        int randomIndex = (int) (Math.random() * hindiCount);

        String[] hindiArray = new String[]{"hindi", "hindi", "hindi", "hindi"};


        // Return the randomly selected language
        return hindiArray[randomIndex];
    }

    /**
     * The placement id comes from AppPreferences, with the FB_NATIVE_BANNER resource as fallback.
     * The listener hides the container on error and fills it on load.
     */
    public final void loadNativeBannerAd() {
        try {
            nativeBannerAd = new NativeBannerAd(this, AppPreferences.getInstance().getStringOrDefault(ConstantValues.FB_NATIVE_BANNER,getString(R.string.FB_NATIVE_BANNER)));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed

                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }

                    nativeAdLayout.setVisibility(View.VISIBLE);
                    showNativeBannerAd(ProfileActivity.this, nativeBannerAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };


            // Request an ad
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that forwards to populateNativeAd on the given activity.
     */
    public static void showNativeBannerAd(ProfileActivity profileActivity, NativeBannerAd nativeBannerAd) {
        profileActivity.populateNativeAd(nativeBannerAd);
    }

    /**
     * Inflates small_native_banner into nativeAdLayout, adds the AdChoices view, and fills the
     * text fields from the ad. It then registers the title and call-to-action button as clickable.
     */
    public final void populateNativeAd(NativeBannerAd nativeBannerAdAdView) {
        try {
            // Drops any earlier view registration before the new layout is bound.
            nativeBannerAdAdView.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(ProfileActivity.this);

            // Inflate the Ad view.
            adView = (LinearLayout) inflater.inflate(R.layout.small_native_banner, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(ProfileActivity.this, nativeBannerAdAdView, nativeAdLayout);
            // Clearing first means only one AdChoices view sits at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAdAdView.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAdAdView.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAdAdView.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAdAdView.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAdAdView.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the title and CTA button to listen for clicks.
            nativeBannerAdAdView.registerViewForInteraction(
                    adView,
                    nativeAdIconView,
                    clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the number with the "+91 " prefix, so a stored 12345 becomes "+91 12345". The toast
     * shows even when no clipboard service was returned.
     */
    private void copyNumber(DialogInterface dialog, int which) {
        try {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", String.format("+91 %s", AppPreferences.getInstance().getString(ConstantValues.selected_mono)));
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(this, "Copied Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the name, a birth date and the image from AppPreferences. The loop writes each shuffled
     * date in turn, so the last date in the shuffled order is the one left on screen.
     */
    public final void populateProfile() {
        try {
            textViewProfileViewUsername.setText(AppPreferences.getInstance().getString(ConstantValues.selected_name));
            List<String> datesList = Arrays.asList(dates);
            Collections.shuffle(datesList);

            String[] randomDateList = datesList.toArray(new String[0]);
            for (String randomDate : randomDateList) {
                textBirthDate.setText(String.format("Birth Date : %s", randomDate));
            }
            // The image is an int read from selected_image and handed to ConstantValues.loadImage.
            ConstantValues.loadImage(this, imageViewProfileImage, AppPreferences.getInstance().getInt(ConstantValues.selected_image));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable dialog that shows the +91 number. Copy is wired to copyNumber and Share
     * to shareNumber.
     */
    public void showNumberDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Manage dialog title
        builder.setTitle("My Number");

        // Set dialog description
        builder.setCancelable(true);
        builder.setMessage(String.format("+91 %s", AppPreferences.getInstance().getString(ConstantValues.selected_mono)));

        // Set button positive text and click listener
        builder.setPositiveButton("Copy",
                (dialog, which) -> copyNumber(dialog, which));

        // Set button negative text and click listener
        builder.setNegativeButton("Share",
                (dialog, which) -> shareNumber(dialog, which));
        builder.show();
    }

    /**
     * Sends the same +91 text as plain text through a chooser, so the user picks the receiving
     * app.
     */
    private void shareNumber(DialogInterface dialog, int which) {
        try {
            String str = String.format("+91 %s", AppPreferences.getInstance().getString(ConstantValues.selected_mono));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, str);
            startActivity(Intent.createChooser(intent, "Choose app"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A pending chat start is dropped and the banner ad released once the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // nativeBannerAd stays null if its constructor threw inside loadNativeBannerAd.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }
}
