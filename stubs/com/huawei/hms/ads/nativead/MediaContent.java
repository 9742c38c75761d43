// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.Image;

public class MediaContent {
    final Image image;

    MediaContent(Image image) {
        this.image = image;
    }
}
