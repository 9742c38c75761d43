// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// Made from the ad's input where the SDK would receive it from its server.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public class NativeAd {
    private final int creativeType;
    private String title, adSource, callToAction;
    private Image icon;
    private List<Image> images;
    private final VideoOperator videoOperator;
    AdListener adListener;

    public NativeAd(int creativeType, String title, String adSource, String callToAction, Image icon,
                    List<Image> images, boolean video) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.videoOperator = new VideoOperator(video);
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(images == null || images.isEmpty() ? null : images.get(0));
    }

    public void destroy() {
        title = adSource = callToAction = null;
        icon = null;
        images = null;
        adListener = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
