package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Stand-in for Facebook Audience Network's NativeBannerAd (not served here): every load finds no ad. */
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    public NativeBannerAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeBannerAdLoadConfigBuilder();
    }

    /** No ad server is in reach: reports NO_FILL to the config's listener, later, on the main thread. */
    public void loadAd(final NativeBannerAdLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.adListener != null) {
                    config.adListener.onError(NativeBannerAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** No ad is loaded, so there is nothing to tie to the views. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public static class NativeBannerAdLoadConfigBuilder {

        private NativeAdListener adListener;

        public NativeBannerAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeBannerAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag mediaCacheFlag) {
            return this;
        }

        public NativeBannerAdLoadConfig build() {
            return new NativeBannerAdLoadConfig(adListener);
        }
    }

    public static class NativeBannerAdLoadConfig {

        private final NativeAdListener adListener;

        private NativeBannerAdLoadConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
