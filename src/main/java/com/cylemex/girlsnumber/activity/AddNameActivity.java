/*
 * Collects a name and, once the trimmed field is non-empty, opens AddAgeActivity and closes
 * itself, making this the step before the age prompt. It also requests a native ad and an anchored
 * adaptive banner sized to the screen width. The banner view is created in loadBannerAd, kept in
 * adView and released in onDestroy.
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

public class AddNameActivity extends AppCompatActivity {
    public LinearLayout adContainer;
    public CardView cardStart;
    public EditText editName;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        // Setup failures here are logged, not thrown, so the ad requests below still run.
        try {

            cardStart = findViewById(R.id.cardStart);
            editName = findViewById(R.id.editName);

            cardStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming first means input of only spaces is reduced to an empty string and
                    // gets the toast.
                    if (!ConstantValues.isEmpty(editName.getText().toString().trim())) {
                        try {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // A null current focus makes this throw; the catch keeps navigation
                            // going.
                            mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent i = new Intent(AddNameActivity.this, AddAgeActivity.class);
                        startActivity(i);
                        // Finishing removes the name screen from the back stack, so Back from the
                        // age screen does not return here.
                        finish();
                    } else {
                        Toast.makeText(AddNameActivity.this, "Please enter your Name", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Unit id from preferences, with the AD_NATIVE string resource as the fallback.
        AdsUtils.getInstance().showNativeAd(this, AppPreferences.getInstance().getStringOrDefault(ConstantValues.NATIVE_ID, getString(R.string.AD_NATIVE)), new AdsUtils.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int value) {

            }
        });

        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        // adView stays null if loadBannerAd did not assign it; destroying before super frees the
        // banner while the activity is still valid.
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
        // Converts pixels to dp with truncation: 720 px at density 2.0 gives 360 dp.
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
        // Preference value first, AD_BANNER string resource when none is stored.
        adView.setAdUnitId(AppPreferences.getInstance().getStringOrDefault(ConstantValues.BANNER_ID, getString(R.string.AD_BANNER)));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Visible on load, GONE on failure, so the layout leaves no blank space for a banner that
        // did not arrive.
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
