package com.obvavo.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 广告素材容器
 */
public class MediaView extends FrameLayout {
    /**
     * Plain FrameLayout; the adapter adds its image, media or carousel view as a child.
     */
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
