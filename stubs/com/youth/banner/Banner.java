// Stand-in for the com.youth.banner 1.4 carousel, which no registry here serves: only the members the adapter calls.
// start() makes one ImageView an image through the ImageLoader and shows the first; startAutoPlay()
// shows the next one every delay; a click on the shown image reaches the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int current;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    /**
     * The style is ignored in this stub, unlike the library, where it picks the indicator drawn
     * over the images.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * The transformer is ignored here, unlike the library, which uses it to animate each change of
     * image.
     */
    public Banner setBannerAnimation(Class<?> transformer) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            addView(imageView, new LayoutParams(-1, -1));
        }
        show(0);
        return this;
    }

    public Banner startAutoPlay() {
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, delayTime);
        return this;
    }

    private void show(int position) {
        current = getChildCount() == 0 ? 0 : position % getChildCount();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
    }
}
