/*
 * Collects an age entry and, once the trimmed field is non-empty, opens MainActivity and closes
 * itself. It also requests a native ad, a Facebook interstitial when the IS_FB_ADS preference
 * allows it, and an anchored adaptive banner. The banner view is created in loadBannerAd, held in
 * adView and released in onDestroy, so those methods share its lifetime.
 */
package com.cylemex.girlsnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;

import unnamed.AppPreferences;

public class AddAgeActivity extends AppCompatActivity {
    public LinearLayout adContainer;
    public CardView cardStart;
    public EditText editOld;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        // A missing view here only logs a stack trace; the ad requests below still run either way.
        try {

            cardStart = findViewById(R.id.cardStart);
            editOld = findViewById(R.id.editOld);

            cardStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming first turns input of only spaces into an empty string before the
                    // check, so that input shows the toast instead of moving on.
                    if (!ConstantValues.isEmpty(editOld.getText().toString().trim())) {
                        try {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // getCurrentFocus can return null when no view holds focus; that
                            // exception is caught so navigation still happens.
                            mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent i = new Intent(AddAgeActivity.this, MainActivity.class);
                        startActivity(i);
                        // Finishing after startActivity drops this screen from the back stack, so
                        // Back from MainActivity does not return to the age prompt.
                        finish();

                    } else {
                        Toast.makeText(AddAgeActivity.this, "Please enter your Age", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The unit id comes from preferences, falling back to the AD_NATIVE string resource; the
        // empty callback means nothing here waits on the ad.
        AdsUtils.getInstance().showNativeAd(this, AppPreferences.getInstance().getStringOrDefault(ConstantValues.NATIVE_ID, getString(R.string.AD_NATIVE)), new AdsUtils.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int value) {

            }
        });

        if (AppPreferences.getInstance().getBoolean(ConstantValues.IS_FB_ADS)) {
            AdsUtils.getInstance().showFbInterstitial(this, 10000, false, false, new AdsUtils.AdCloseListenerFB() {
                @Override
                public void onAdClosed(int value) {
                }
            });
        }


        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        // adView is null if loadBannerAd never assigned it; destroying before super releases the
        // banner while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public final AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density give the width in dp, truncated: 1080 px at density 2.75 gives
        // 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    public final void loadBannerAd() {
        //ADMOB ANCHORED BANNER
        adContainer = findViewById(R.id.banner_ad);
        adView = new AdView(this);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppPreferences.getInstance().getStringOrDefault(ConstantValues.BANNER_ID, getString(R.string.AD_BANNER)));
        // adContainer is a LinearLayout, so banner_ad must be one in activity_age.
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The container becomes visible on a successful load and is removed from layout on
        // failure, so a failed banner leaves no empty gap.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });

    }
}
