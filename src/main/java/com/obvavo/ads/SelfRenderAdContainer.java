package com.obvavo.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自渲染广告容器
 */
public class SelfRenderAdContainer extends FrameLayout {
    /**
     * Its existing children are moved into a NativeView when an ad fills it.
     */
    public SelfRenderAdContainer(Context context) {
        super(context);
    }

    public SelfRenderAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
