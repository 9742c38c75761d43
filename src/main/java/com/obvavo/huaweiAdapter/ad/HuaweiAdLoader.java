package com.obvavo.huaweiAdapter.ad;

import com.obvavo.ads.AdError;
import com.obvavo.ads.AdType;

public class HuaweiAdLoader {

    public static AdError buildHuaweiAdapterError(int code, String msg) {
        return new AdError(code, msg);
    }

    /**
     * 一条广告最多可填充到容器的次数
     */
    public static int readHuaweiAdMaximumEffectiveShowCount(AdType adType) {
        // Always 1, whatever adType is.
        return 1 ;
    }
}
