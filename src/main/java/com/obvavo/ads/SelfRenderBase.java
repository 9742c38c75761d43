package com.obvavo.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 自渲染广告的数据、配置与回调
 */
public interface SelfRenderBase {

    interface SelfRenderData {
        boolean isInvalid();

        /**
         * If the container is not attached yet, filling waits for its first attach and happens
         * only once.
         */
        void registerAdContainer(
            Context fillContainerContext , SelfRenderAdContainer selfRenderAdContainer,
            MediaView nativeAdLogoContainer, MediaView mediaContainer,
            MediaView nativeAdAppInfoContainer, View closeButton,
            List<View> clickableViewList);

        String getAdTitle();

        /**
         * Returns this so the setters chain; a missing value leaves the view invisible rather than
         * gone.
         */
        SelfRenderData setTitleTextView(TextView titleView);

        String getAdDesc();

        SelfRenderData setDescTextView(TextView descView);

        String getCtaText();

        SelfRenderData setCtaButton(TextView ctaButton);

        Object getImage();

        void release();
    }

    interface SelfRenderAdConfBuilder {
        SelfRenderAdConfBuilder setListener(SelfRenderAdListener listener);

        SelfRenderAdConfBuilder setMediaVideoListener(MediaVideoListener mediaVideoListener);
    }

    interface SelfRenderAdListener {
        void onAdLoaded(SelfRenderAd ad);

        void onError(SelfRenderAd ad, AdError error);

        void onAdClicked(SelfRenderAd ad);

        void onAdClose(SelfRenderAd ad);
    }

    interface MediaVideoListener {
        void onPlayStart(SelfRenderAd ad);

        void onPlayCompletion(SelfRenderAd ad);
    }
}
