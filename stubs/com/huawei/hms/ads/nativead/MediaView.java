// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// Shows the media content's image.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        setImageDrawable(mediaContent == null || mediaContent.image == null ? null : mediaContent.image.getDrawable());
    }
}
