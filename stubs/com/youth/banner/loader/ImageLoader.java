// Stand-in for the com.youth.banner 1.4 carousel, which no registry here serves: only the members the adapter calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * In the library this is an abstract class with a default createImageView.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
