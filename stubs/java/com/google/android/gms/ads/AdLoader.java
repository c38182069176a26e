// Stand-in for the AdMob SDK, not its code: loads a batch of native ads, one answer per ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAds(AdRequest request, int numberOfAds) {
        loading = true;
        // Here a load fails only when offline or without a unit id, as one posted NETWORK_ERROR;
        // the SDK can also fail for other reasons, such as no fill.
        if (!StandIn.fills(adUnitId)) {
            StandIn.answer(() -> {
                loading = false;
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.NETWORK_ERROR);
            });
            return;
        }
        // Every requested ad is filled here, each in its own posted answer, while the SDK may
        // return fewer than asked.
        for (int number = 1; number <= numberOfAds; number++) {
            NativeAd ad = new NativeAd(number, request);
            StandIn.answer(() -> {
                loading = ad.number < numberOfAds;
                nativeAdListener.onUnifiedNativeAdLoaded(ad);
            });
        }
    }

    public static class Builder {

        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** Odd numbers are app ads (store, price, rating); even ones are content ads (advertiser). */
    private class NativeAd extends UnifiedNativeAd {

        private final int number;
        private final boolean app;
        private final String headline;

        NativeAd(int number, AdRequest request) {
            this.number = number;
            app = number % 2 == 1;
            headline = StandIn.describe("Native ad", number, adUnitId, request);
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public String getBody() {
            return "The body of native ad " + number;
        }

        @Override
        public String getCallToAction() {
            return app ? "Install" : "Open";
        }

        @Override
        public Image getIcon() {
            return new Image(new ColorDrawable(0xFF1E88E5));
        }

        @Override
        public MediaContent getMediaContent() {
            return new MediaContent(new ColorDrawable(0xFFFFB300));
        }

        @Override
        public String getPrice() {
            return app ? "Free" : null;
        }

        @Override
        public String getStore() {
            return app ? "Play Store" : null;
        }

        @Override
        public Double getStarRating() {
            return app ? 4.5 : null;
        }

        @Override
        public String getAdvertiser() {
            return app ? null : "Advertiser " + number;
        }

        @Override
        protected void recordClick() {
            if (adListener != null) adListener.onAdLeftApplication();
        }
    }
}
