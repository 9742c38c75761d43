// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// setNativeAd stands in for the SDK's click tracking: a click on the call-to-action view reaches
// the loader's AdListener.onAdClicked. The other view setters only register their view.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {
    private View titleView, adSourceView, callToActionView;
    private MediaView mediaView;

    public NativeView(Context context) {
        super(context);
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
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
