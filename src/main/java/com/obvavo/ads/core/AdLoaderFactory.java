package com.obvavo.ads.core;

import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.ObjEmptySafety;

public class AdLoaderFactory {

    /**
     * 打印广告流程
     */
    public static void printAdProcess(AdProcess adProcess, SelfRenderAdApi adapter, ObjEmptySafety<?> platformAdSafety) {
        // Logs the unwrapped platform ad, or null when the holder is empty; adapter must not be
        // null.
        LogTool.d(AdLoaderFactory.class.getSimpleName(), adProcess + " , adType = " + adapter.getAdType()
                + " , adapter = " + adapter.getClass().getSimpleName() + " , platformAd = " + platformAdSafety.orElse(null));
    }
}
