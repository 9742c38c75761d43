// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// The ad server's stand-in: serve() queues ads per ad id (placement); loadAd() delivers the next one
// on the main looper, or onAdFailed(3), no ad, when none is queued.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class NativeAdLoader {
    public static final int AD_NO_AD = 3;
    private static final Map<String, Queue<NativeAd>> SERVED = new HashMap<>();
    private final String adId;
    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;
    private boolean loading;

    private NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public static synchronized void serve(String adId, NativeAd nativeAd) {
        SERVED.computeIfAbsent(adId, k -> new ArrayDeque<>()).add(nativeAd);
    }

    private static synchronized NativeAd next(String adId) {
        Queue<NativeAd> queue = SERVED.get(adId);
        return queue == null ? null : queue.poll();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The AdParam is ignored in this stub, unlike the Huawei SDK, which sends it with the ad
     * request.
     */
    public void loadAd(AdParam adParam) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            NativeAd nativeAd = next(adId);
            if (nativeAd == null) {
                if (adListener != null) adListener.onAdFailed(AD_NO_AD);
                return;
            }
            nativeAd.adListener = adListener;
            if (loadedListener != null) loadedListener.onNativeAdLoaded(nativeAd);
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The configuration is ignored here, unlike the Huawei SDK, which applies its options to
         * the ads it loads.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
