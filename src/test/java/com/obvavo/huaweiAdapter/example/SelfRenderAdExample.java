package com.obvavo.huaweiAdapter.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.obvavo.ads.AdError;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.huaweiAdapter.ad.selfRender.HuaweiSelfRenderAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the host's part for one ad: an app screen with a SelfRenderAdContainer, the adapter made for a
 * placement, an ad served to the stand-in loader (or none), load, fill, video, close. It prints what
 * happens. Inputs are -Dad.* properties; the README lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfRenderAdExample {

    /**
     * An empty property value means null, so -Dad.source= gives an ad without a source.
     */
    private static String in(String key, String defaultValue) {
        String value = System.getProperty("ad." + key, defaultValue);
        return value.isEmpty() ? null : value;
    }

    @Test
    public void run() {
        String placementId = in("placementId", "placement-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
        TextView title = new TextView(activity), desc = new TextView(activity);
        Button cta = new Button(activity), close = new Button(activity);
        View misTouchView = new View(activity);
        // The adapter hides the view with this id when the close is suppressed.
        misTouchView.setId(com.obvavo.ads.R.id.mis_touch_correct);
        MediaView logo = new MediaView(activity), media = new MediaView(activity), appInfo = new MediaView(activity);
        LinearLayout layout = new LinearLayout(activity);
        for (View view : new View[]{title, desc, cta, close, misTouchView, logo, media, appInfo}) layout.addView(view);
        container.addView(layout);
        // Attached first, so registerAdContainer fills at once rather than at first attach.
        activity.setContentView(container);

        Map<String, Object> placement = new HashMap<>();
        placement.put("placementId", placementId);
        // A non-number throws NumberFormatException before any load.
        placement.put("misTouch", Integer.parseInt(in("misTouch", "-1")));
        SelfRenderAd ad = new SelfRenderAd();
        HuaweiSelfRenderAd adapter = new HuaweiSelfRenderAd(activity, new MapWrapper(placement), ad);
        adapter.buildLoadAdConf().setListener(new SelfRenderBase.SelfRenderAdListener() {
            @Override
            public void onAdLoaded(SelfRenderAd selfRenderAd) {
                System.out.println("onAdLoaded, isReady() = " + adapter.isReady());
                // Filling happens here because the data is present once onAdLoaded runs.
                adapter.getSelfRenderData().ifPresent((data) -> {
                    data.setTitleTextView(title).setDescTextView(desc).setCtaButton(cta);
                    for (TextView view : new TextView[]{title, desc, cta}) System.out.println("  text '" + view.getText()
                            + "' " + (view.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));
                    data.registerAdContainer(activity, container, logo, media, appInfo, close, Arrays.asList(cta));
                });
            }

            @Override
            public void onError(SelfRenderAd selfRenderAd, AdError error) {
                System.out.println("onError, code = " + error.getCode() + ", isReady() = " + adapter.isReady());
            }

            @Override
            public void onAdClicked(SelfRenderAd selfRenderAd) {
                System.out.println("onAdClicked");
            }

            @Override
            public void onAdClose(SelfRenderAd selfRenderAd) {
                System.out.println("onAdClose");
            }
        }).setMediaVideoListener(new SelfRenderBase.MediaVideoListener() {
            @Override
            public void onPlayStart(SelfRenderAd selfRenderAd) {
                System.out.println("onPlayStart");
            }

            @Override
            public void onPlayCompletion(SelfRenderAd selfRenderAd) {
                System.out.println("onPlayCompletion");
            }
        });

        List<Image> images = new ArrayList<>();
        // Colours step by 0x2000 per image so each is distinct, e.g. i=1 gives 0xff2080a0;
        // images=0 leaves media without an image.
        for (int i = 0; i < Integer.parseInt(in("images", "1")); i++) images.add(new Image(new ColorDrawable(0xff2060a0 + i * 0x2000)));
        NativeAd nativeAd = new NativeAd(Integer.parseInt(in("creativeType", "2")), in("title", "Spring sale"),
                in("source", "Example Shop"), in("cta", "Open"), new Image(new ColorDrawable(0xff30a050)), images,
                Boolean.parseBoolean(in("video", "false")));
        // noAd=true serves nothing, so the load ends in onError and the run stops at the isPresent
        // check.
        if (!Boolean.parseBoolean(in("noAd", "false"))) NativeAdLoader.serve(placementId, nativeAd);
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        if (!adapter.getSelfRenderData().isPresent()) return;
        System.out.println("logo: " + describe(logo) + "; media: " + describe(media) + "; app info: " + describe(appInfo));
        // Has no effect unless video=true, since the stub play() returns early otherwise.
        nativeAd.getVideoOperator().play();
        // With misTouch 1 this first close is refused and onAdClose is not printed.
        close.performClick();
        System.out.println("close tapped: isMisTouch() = " + ad.isMisTouch() + ", close clickable = " + close.isClickable()
                + ", isReady() = " + adapter.isReady());
    }

    private static String describe(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            text.append(child.getClass().getSimpleName());
            if (child instanceof ImageView) text.append(((ImageView) child).getDrawable() != null ? " with image" : " empty");
            if (child instanceof ViewGroup) text.append(" of ").append(((ViewGroup) child).getChildCount()).append(" images");
        }
        // An empty group prints "nothing".
        return text.length() == 0 ? "nothing" : text.toString();
    }
}
