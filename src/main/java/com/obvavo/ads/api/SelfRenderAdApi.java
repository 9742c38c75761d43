package com.obvavo.ads.api;

import com.obvavo.ads.AdType;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * 自渲染广告适配器对应用提供的接口
 */
public interface SelfRenderAdApi {
    void loadAd();

    boolean isReady();

    void destroyAd();

    /**
     * Listeners set on the returned builder receive load, click, close and video events.
     */
    SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf();

    /**
     * Empty after destroyAd, so check isPresent before get.
     */
    ObjEmptySafety<SelfRenderBase.SelfRenderData> getSelfRenderData();

    default AdType getAdType() {
        return AdType.SELF_RENDER ;
    }
}
