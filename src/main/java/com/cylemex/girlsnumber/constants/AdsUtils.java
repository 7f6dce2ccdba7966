/*
 * Shows Google and Facebook interstitials and loads Google native ads through one shared instance
 * from getInstance. A preload call stores a loaded ad in mInterstitialAd or mFbInterstitial. A
 * show call uses that stored ad first, and otherwise loads an ad and shows it as soon as it
 * arrives. Each show call builds a Closer, which starts a timeout, can show the ads dialog, and
 * reports one result code to the caller whichever of dismissal, failure or timeout comes first.
 */
package com.cylemex.girlsnumber.constants;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cylemex.girlsnumber.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AppPreferences;

/**
 * The app's ad helper. An interstitial is shown from the one preloaded for the next show, or
 * loaded on the spot. The close listener is called exactly once: when the shown ad closes, or
 * when none could be shown in time, so that a screen that navigates there always goes on.
 */
public class AdsUtils {

    /**
     * Created by the first getInstance call and then reused, so a preload started from one screen
     * is found by a show call from another.
     */
    private static AdsUtils instance;
    /**
     * A Google ad loaded by loadInterstitial and waiting for the next showInterstitial; null when
     * nothing is preloaded.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set by FbInterstitial.onAdLoaded for a preload and cleared by showFbInterstitial when it
     * uses it.
     */
    private FbInterstitial mFbInterstitial;

    public interface AdCloseListenerGoogle {
        void onAdClosed(int value);
    }

    /**
     * Same shape as the Google listener, so showFbInterstitial can adapt it with a method
     * reference and Closer needs only one listener type.
     */
    public interface AdCloseListenerFB {
        void onAdClosed(int value);
    }

    public static AdsUtils getInstance() {
        if (instance == null) {
            instance = new AdsUtils();
        }
        return instance;
    }

    /**
     * Only success is handled, so after a failed load mInterstitialAd keeps whatever it held, and
     * a later show loads an ad on the spot.
     */
    public void loadInterstitial(Context context, String adUnitId) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
    }

    public void loadFacebookInterstitial(Context context, String placementId) {
        // The object is not kept here; because closer is null, its onAdLoaded stores it into
        // mFbInterstitial.
        new FbInterstitial(context, placementId, null);
    }

    /**
     * Calls the listener with 1 when an ad was shown and closed, and with 0 when none was shown.
     * With showDialog the ads dialog covers the wait.
     */
    public void showInterstitial(Activity activity, long timeoutMs, boolean showDialog, boolean flag, AdCloseListenerGoogle listener) {
        // Built before the branch so that the timeout and the dialog cover both the preloaded path
        // and the load-now path.
        Closer closer = new Closer(activity, timeoutMs, showDialog, 0, listener);
        if (mInterstitialAd != null) {
            showGoogleAd(activity, mInterstitialAd, closer);
            // Cleared after handing it over so the same ad is not shown twice; the next call loads
            // a new ad unless another preload has finished.
            mInterstitialAd = null;
            return;
        }
        // Uses the ad unit from preferences when one is stored and not empty, otherwise the
        // AD_INTERSTITIAL string resource.
        String adUnitId = AppPreferences.getInstance().getStringOrDefault(ConstantValues.INTRESTIAL_ID, activity.getString(R.string.AD_INTERSTITIAL));
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Example: timeoutMs is 3000 and the load finishes at 4000. The timeout already
                // called close(0) at 3000, so closed is true and the late ad is not shown.
                if (!closer.closed) {
                    showGoogleAd(activity, interstitialAd, closer);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Reports 0 without waiting for the timeout; if the timeout already fired, close
                // returns early.
                closer.close(0);
            }
        });
    }

    private void showGoogleAd(Activity activity, InterstitialAd interstitialAd, Closer closer) {
        // Called before show so the pending timeout is cancelled and the dialog dismissed;
        // otherwise the timeout could report no ad while one is on screen.
        closer.shown();
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closer.close(1);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                closer.close(0);
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * Like showInterstitial, but the listener gets 2 when no ad was shown.
     */
    public void showFbInterstitial(Activity activity, long timeoutMs, boolean showDialog, boolean flag, AdCloseListenerFB listener) {
        // noAdCode 2 makes a timeout report the same code as onError.
        Closer closer = new Closer(activity, timeoutMs, showDialog, 2, listener::onAdClosed);
        if (mFbInterstitial != null) {
            // show records this closer on the preloaded object, so its dismissal reports 1 to this
            // caller.
            mFbInterstitial.show(closer);
            mFbInterstitial = null;
            return;
        }
        String placementId = AppPreferences.getInstance().getStringOrDefault(ConstantValues.FB_FULLSCREEN, activity.getString(R.string.FB_FULLSCREEN));
        // Passing a closer makes this a show-on-load request instead of a preload.
        new FbInterstitial(activity, placementId, closer);
    }

    /**
     * Loads a native ad into the screen's native_container, which stays hidden when none loads.
     */
    public void showNativeAd(Activity activity, String adUnitId, AdCloseListenerGoogle listener) {
        FrameLayout container = activity.findViewById(R.id.native_container);
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = new NativeAdView(activity);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                    // Here 1 means the native ad was placed in the container, not that anything
                    // closed.
                    listener.onAdClosed(1);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        container.setVisibility(View.GONE);
                        listener.onAdClosed(0);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A Facebook interstitial. Without a closer it is a preload kept for the next show once it
     * has loaded; with one it is shown as soon as it loads.
     */
    private class FbInterstitial implements InterstitialAdListener {
        private final com.facebook.ads.InterstitialAd ad;
        /**
         * Set in the constructor for a show-on-load request, or later by show for a preload.
         */
        private Closer closer;

        FbInterstitial(Context context, String placementId, Closer closer) {
            this.closer = closer;
            ad = new com.facebook.ads.InterstitialAd(context, placementId);
            // This object is the listener, so the load result arrives in onAdLoaded or onError
            // below.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(this).build());
        }

        void show(Closer closer) {
            this.closer = closer;
            closer.shown();
            ad.show();
        }

        @Override
        public void onAdLoaded(Ad a) {
            if (closer == null) {
                mFbInterstitial = this;
            } else if (!closer.closed) {
                show(closer);
            }
        }

        @Override
        public void onError(Ad a, AdError adError) {
            // A failed preload has no closer and reports nothing.
            if (closer != null) {
                closer.close(2);
            }
        }

        @Override
        public void onInterstitialDismissed(Ad a) {
            closer.close(1);
            // Destroyed after reporting, which releases the Facebook ad object once it has been
            // dismissed.
            ad.destroy();
        }

        @Override
        public void onInterstitialDisplayed(Ad a) {
        }

        @Override
        public void onAdClicked(Ad a) {
        }

        @Override
        public void onLoggingImpression(Ad a) {
        }
    }

    /**
     * Calls the listener once, with noAdCode when the wait runs out before an ad is shown.
     */
    private static class Closer {
        /**
         * Posts on the main looper, so the timeout runs on the UI thread, the same thread as the
         * dialog calls.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final AdCloseListenerGoogle listener;
        /**
         * Set by the first close; any later close from a timeout, error or dismissal returns
         * early.
         */
        private boolean closed;

        Closer(Activity activity, long timeoutMs, boolean showDialog, int noAdCode, AdCloseListenerGoogle listener) {
            this.listener = listener;
            if (showDialog) {
                ConstantValues.showAdsDialog(activity);
                ConstantValues.showExistingAdsDialog();
            }
            // Reports noAdCode after timeoutMs unless shown() removes this post first.
            handler.postDelayed(() -> close(noAdCode), timeoutMs);
        }

        void shown() {
            handler.removeCallbacksAndMessages(null);
            ConstantValues.dismissAdsDialog();
        }

        void close(int code) {
            if (closed) {
                return;
            }
            closed = true;
            // Reuses shown() so that a close with no ad shown still cancels the timeout and
            // dismisses the dialog.
            shown();
            listener.onAdClosed(code);
        }
    }
}
