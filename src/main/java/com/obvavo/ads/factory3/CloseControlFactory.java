package com.obvavo.ads.factory3;

import com.obvavo.ads.AdType;
import com.obvavo.core.tool.MapWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 关闭按钮策略：返回false时本次关闭不响应（纠错）
 */
public class CloseControlFactory {
    public static final Companion Companion = new Companion();
    /**
     * One shared instance, so close counts persist per placement across adapters.
     */
    private static final CloseControlFactory S_INSTANCE = new CloseControlFactory();
    // 每个广告位的关闭次数
    private final Map<String, Integer> mCloseCountMap = new HashMap<>();

    public static final class Companion {
        private Companion() {}

        public CloseControlFactory getS_INSTANCE() {
            return S_INSTANCE ;
        }
    }

    /**
     * 按广告位：每第misTouch次关闭不响应，misTouch为0时都响应
     */
    public synchronized boolean nextStrategy(String placementId, MapWrapper mapWrapper, boolean count) {
        // A missing or non-Integer misTouch gives -1, so every close responds.
        int misTouch = mapWrapper.opt("misTouch", -1);
        // Counts from 1; with count false the tally is only read, not stored. Example: misTouch 3
        // answers true, true, false, repeating.
        int closeCount = mCloseCountMap.getOrDefault(placementId, 0) + 1 ;
        if (count) mCloseCountMap.put(placementId, closeCount);
        return misTouch <= 0 || closeCount % misTouch != 0 ;
    }

    /**
     * 按广告类型：都响应
     */
    public boolean nextStrategy(AdType adType, boolean count) {
        // Ignores adType and count.
        return true ;
    }
}
