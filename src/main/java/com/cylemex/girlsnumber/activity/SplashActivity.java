/*
 * Runs the app's first screen. onCreate starts the Mobile Ads SDK and an anonymous Firebase
 * sign-in. If a network is present, onResume sets Remote Config defaults and starts a fetch. The
 * first fetch to complete sets flag, and on success its values are saved into AppPreferences.
 * openStartupAfterDelay then waits 2.5 seconds, asks AdsUtils to show an interstitial and opens
 * StartupActivity once that ad reports closed. Offline, a dialog appears instead. mHandler holds
 * the pending delay so onDestroy can cancel it.
 */
package com.cylemex.girlsnumber.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppPreferences;

/**
 * Splash screen. It starts ads and anonymous Firebase sign-in, copies Remote Config ad settings
 * into AppPreferences, then shows an interstitial before opening StartupActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Set by the instance initializer below, so it is non-null before any lifecycle method runs;
     * initRemoteConfig fetches the same singleton again.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseAuth mAuth;
    /**
     * Zero until the first fetch completes; fetchRemoteConfig sets it to 1, and from then on both
     * onResume and that callback return early.
     */
    public int flag;
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread; it is kept as a
     * field so onDestroy can remove what was posted.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public final void initRemoteConfig() {
        // Checked again here because the Try Again button of the onResume dialog calls this method
        // directly; if the device is still offline, this branch only offers to quit.
        if (ConstantValues.getNetworkType(this) != 0) {
            try {
                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                // A minimum fetch interval of zero lets each fetchAndActivate call go to the
                // server instead of reusing values cached from an earlier fetch.
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                // getString and getBoolean return these values for any key the fetch did not
                // deliver, and those are what saveRemoteConfigValues stores.
                Map<String, Object> setDefaultMap = new HashMap<>();
                setDefaultMap.put(ConstantValues.INTRESTIAL_ID, getResources().getString(R.string.AD_INTERSTITIAL));
                setDefaultMap.put(ConstantValues.BANNER_ID, getResources().getString(R.string.AD_BANNER));
                setDefaultMap.put(ConstantValues.NATIVE_ID, getResources().getString(R.string.AD_NATIVE));
                setDefaultMap.put(ConstantValues.FB_BANNER, getResources().getString(R.string.FB_BANNER));
                setDefaultMap.put(ConstantValues.FB_FULLSCREEN, getResources().getString(R.string.FB_FULLSCREEN));
                setDefaultMap.put(ConstantValues.FB_NATIVE, getResources().getString(R.string.FB_NATIVE));
                setDefaultMap.put(ConstantValues.FB_NATIVE_BANNER, getResources().getString(R.string.FB_NATIVE_BANNER));
                setDefaultMap.put(ConstantValues.QUREKA_LINK, getResources().getString(R.string.qk_link));
                setDefaultMap.put(ConstantValues.RATE_TEXT, "Do you love this app?");
                setDefaultMap.put(ConstantValues.IS_FB_ADS, false);
                setDefaultMap.put(ConstantValues.FORCE_REVIEW, false);
                setDefaultMap.put(ConstantValues.IS_QUREKA, false);
                mFirebaseRemoteConfig.setDefaultsAsync(setDefaultMap);
                // The fetch's completion callback is the only path onward from here to the startup
                // screen.
                fetchRemoteConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                new AlertDialog.Builder(this)
                        .setTitle("No Internet Connection")
                        .setMessage("Please turn on mobile network or Wi-Fi in Settings.")
                        .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes every activity in the task and then stops the process, so
                                // Try Again in this dialog exits the app rather than retrying.
                                finishAffinity();
                                System.exit(0);
                            }
                        })
                        .show()
                        .setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Persists the activated values so later screens can read them from AppPreferences. If any
     * write throws, openStartupAfterDelay is skipped and the splash stays open.
     */
    public final void saveRemoteConfigValues() {
        try {
            AppPreferences.getInstance().putString(ConstantValues.BANNER_ID, mFirebaseRemoteConfig.getString(ConstantValues.BANNER_ID));
            AppPreferences.getInstance().putString(ConstantValues.INTRESTIAL_ID, mFirebaseRemoteConfig.getString(ConstantValues.INTRESTIAL_ID));
            AppPreferences.getInstance().putString(ConstantValues.NATIVE_ID, mFirebaseRemoteConfig.getString(ConstantValues.NATIVE_ID));
            AppPreferences.getInstance().putString(ConstantValues.FB_NATIVE, mFirebaseRemoteConfig.getString(ConstantValues.FB_NATIVE));
            AppPreferences.getInstance().putString(ConstantValues.FB_BANNER, mFirebaseRemoteConfig.getString(ConstantValues.FB_BANNER));
            AppPreferences.getInstance().putString(ConstantValues.FB_FULLSCREEN, mFirebaseRemoteConfig.getString(ConstantValues.FB_FULLSCREEN));
            AppPreferences.getInstance().putString(ConstantValues.FB_NATIVE_BANNER, mFirebaseRemoteConfig.getString(ConstantValues.FB_NATIVE_BANNER));
            AppPreferences.getInstance().putString(ConstantValues.RATE_TEXT, mFirebaseRemoteConfig.getString(ConstantValues.RATE_TEXT));
            AppPreferences.getInstance().putString(ConstantValues.QUREKA_LINK, mFirebaseRemoteConfig.getString(ConstantValues.QUREKA_LINK));
            AppPreferences.getInstance().putBoolean(ConstantValues.FORCE_REVIEW, mFirebaseRemoteConfig.getBoolean(ConstantValues.FORCE_REVIEW));
            AppPreferences.getInstance().putBoolean(ConstantValues.IS_QUREKA, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_QUREKA));
            AppPreferences.getInstance().putBoolean(ConstantValues.IS_FB_ADS, mFirebaseRemoteConfig.getBoolean(ConstantValues.IS_FB_ADS));
            // The interstitial is preloaded only when the saved IS_FB_ADS flag is true, using the
            // saved interstitial id or the resource id as fallback.
            if (AppPreferences.getInstance().getBoolean(ConstantValues.IS_FB_ADS)) {
                AdsUtils.getInstance().loadInterstitial(this, AppPreferences.getInstance().getString(ConstantValues.INTRESTIAL_ID, getString(R.string.AD_INTERSTITIAL)));
            }
            openStartupAfterDelay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // Both this initialization listener and the sign-in listener below are empty, so the
            // splash never waits for either; progress depends only on the fetch started from
            // onResume.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            mAuth = FirebaseAuth.getInstance();
            mAuth.signInAnonymously()
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {

                        }
                    });
        } catch (Exception e) {
            // Failures here are only logged, leaving the splash on screen for onResume to
            // continue.
            e.printStackTrace();
        }

    }

    /**
     * Runs on every resume until a fetch has completed (flag is set), so a return to this screen,
     * for example after the interstitial, starts no other fetch or navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (flag != 0) {
            return;
        }
        // When offline, the dialog's Try Again reruns initRemoteConfig, which repeats the network
        // check and, if still offline, offers only to exit.
        if (ConstantValues.getNetworkType(this) != 0) {
            initRemoteConfig();
        } else {
            try {
                new AlertDialog.Builder(this)
                        .setTitle("No Internet Connection")
                        .setMessage("Please turn on mobile network or Wi-Fi in Settings.")
                        .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initRemoteConfig();
                            }
                        })
                        .show()
                        .setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is tied to this activity, so it is dropped once the activity stops. Both
     * success and failure end in openStartupAfterDelay; on failure, values saved by an earlier run
     * stay in AppPreferences.
     */
    public final void fetchRemoteConfig() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Only the first completed fetch goes on to the startup screen.
                        if (flag != 0) {
                            return;
                        }
                        // Set before any other work, so that if repeated resumes started several
                        // fetches before any finished, only the first completion proceeds.
                        flag = 1;
                        if (task.isSuccessful()) {
                            saveRemoteConfigValues();
                        } else {
                            openStartupAfterDelay();
                        }
                    }
                });
    }

    public final void openStartupAfterDelay() {
        // The 2500 ms delay keeps the splash visible before the ad; posting through mHandler lets
        // onDestroy cancel it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Navigation happens only inside onAdClosed, so the startup screen opens after
                // AdsUtils reports the interstitial closed.
                AdsUtils.getInstance().showInterstitial(SplashActivity.this, 10000L, false, false, new AdsUtils.AdCloseListenerGoogle() {
                    @Override
                    public void onAdClosed(int resultCode) {
                        Intent intent = new Intent(SplashActivity.this, StartupActivity.class);
                        startActivity(intent);
                        // finish removes the splash from the back stack, so Back from
                        // StartupActivity does not return here.
                        finish();
                    }
                });
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        // A user who leaves the splash before the delay ends is not sent on to the startup screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
