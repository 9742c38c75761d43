// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// setNativeAd stands in for the SDK's click tracking: a click on the call-to-action view reaches
// the loader's AdListener.onAdClicked. The other view setters do nothing: the stand-in
// tracks no impressions on them.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {
    private View callToActionView;

    public NativeView(Context context) {
        super(context);
    }

    public void setTitleView(View titleView) {
    }

    public void setAdSourceView(View adSourceView) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        if (callToActionView != null) callToActionView.setOnClickListener(v -> {
            if (nativeAd.adListener != null) nativeAd.adListener.onAdClicked();
        });
    }
}
