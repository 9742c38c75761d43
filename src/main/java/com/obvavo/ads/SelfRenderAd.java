package com.obvavo.ads;

/**
 * 应用持有的自渲染广告，回调中原样返回
 */
public class SelfRenderAd {
    // 本次展示是否触发纠错
    private boolean misTouch ;

    /**
     * True when the close strategy made this showing's close unresponsive.
     */
    public void setMisTouch(boolean misTouch) {
        this.misTouch = misTouch ;
    }

    public boolean isMisTouch() {
        return misTouch ;
    }
}
