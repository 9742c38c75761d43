package com.obvavo.huaweiAdapter.ad.selfRender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.obvavo.ads.AdError;
import com.obvavo.ads.AdType;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.factory3.CloseControlFactory;
import com.obvavo.core.tool.MapWrapper;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HuaweiSelfRenderAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final SelfRenderAd ad = new SelfRenderAd();
    private final Drawable image1 = new ColorDrawable(1), image2 = new ColorDrawable(2);
    private final SelfRenderAdContainer container = new SelfRenderAdContainer(activity);
    private final LinearLayout layout = new LinearLayout(activity);
    private final TextView title = new TextView(activity), desc = new TextView(activity);
    private final Button cta = new Button(activity), close = new Button(activity);
    private final View misTouchView = new View(activity);
    private final MediaView logo = new MediaView(activity), media = new MediaView(activity), appInfo = new MediaView(activity);
    private HuaweiSelfRenderAd adapter;
    private NativeAd nativeAd;

    /**
     * Builds a fresh adapter for the placement; creativeType 0 serves no ad, so the load reports
     * an error. Idling the main looper delivers the callbacks.
     */
    private HuaweiSelfRenderAd load(String placementId, int misTouch, int creativeType, boolean video, String source) {
        Map<String, Object> placement = new HashMap<>();
        placement.put("placementId", placementId);
        placement.put("misTouch", misTouch);
        adapter = new HuaweiSelfRenderAd(activity, new MapWrapper(placement), ad);
        adapter.buildLoadAdConf().setListener(new SelfRenderBase.SelfRenderAdListener() {
            public void onAdLoaded(SelfRenderAd a) { events.add("loaded"); }
            public void onError(SelfRenderAd a, AdError e) { events.add("error " + e.getCode()); }
            public void onAdClicked(SelfRenderAd a) { events.add("clicked"); }
            public void onAdClose(SelfRenderAd a) { events.add("close"); }
        }).setMediaVideoListener(new SelfRenderBase.MediaVideoListener() {
            public void onPlayStart(SelfRenderAd a) { events.add("start"); }
            public void onPlayCompletion(SelfRenderAd a) { events.add("completion"); }
        });
        if (creativeType > 0) NativeAdLoader.serve(placementId, nativeAd = new NativeAd(creativeType, "title", source, "cta",
                new Image(image1), Arrays.asList(new Image(image1), new Image(image2)), video));
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    private SelfRenderBase.SelfRenderData fill(boolean attach) {
        // Marks the view the adapter hides when the close is suppressed.
        misTouchView.setId(com.obvavo.ads.R.id.mis_touch_correct);
        for (View view : new View[]{title, desc, cta, close, misTouchView, logo, media, appInfo}) layout.addView(view);
        container.addView(layout);
        // attach false leaves the container detached, to test the deferred fill.
        if (attach) activity.setContentView(container);
        SelfRenderBase.SelfRenderData data = adapter.getSelfRenderData().get();
        data.setTitleTextView(title).setDescTextView(desc).setCtaButton(cta);
        data.registerAdContainer(activity, container, logo, media, appInfo, close, Arrays.asList(cta));
        return data;
    }

    @Test
    public void loadReportsLoadedAndReady() {
        assertTrue(load("load", -1, 2, false, "source").isReady());
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("title", adapter.getSelfRenderData().get().getAdTitle());
    }

    @Test
    public void loadWithNoAdServedReportsErrorCode() {
        // With no ad served there is only an error callback, and the adapter is not ready.
        assertFalse(load("none", -1, 0, false, null).isReady());
        assertEquals(Arrays.asList("error 3"), events);
    }

    @Test
    public void loadWhileLoadingStartsNoSecondLoad() {
        NativeAdLoader.serve("twice", new NativeAd(2, "first", null, null, null, null, false));
        adapter = load("twice", -1, 2, false, null);
        // Both calls come before idling, so only one more loaded callback is expected.
        adapter.loadAd();
        adapter.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "loaded"), events);
        assertEquals("title", adapter.getSelfRenderData().get().getAdTitle());
    }

    @Test
    public void textSettersShowContentAndHideMissingSource() {
        SelfRenderBase.SelfRenderData data = load("content", -1, 2, false, null).getSelfRenderData().get();
        data.setTitleTextView(title).setDescTextView(desc).setCtaButton(cta);
        assertEquals("title", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("cta", cta.getText().toString());
        // The source is null here, so desc is hidden, not gone.
        assertEquals(View.INVISIBLE, desc.getVisibility());
        assertTrue(Arrays.asList(image1, image2).contains(data.getImage()));
    }

    @Test
    public void fillMovesChildrenAndShowsMediaPerCreativeType() {
        load("fill", -1, 2, false, "source");
        fill(true);
        NativeView nativeView = (NativeView) container.getChildAt(0);
        assertSame(layout, nativeView.getChildAt(0));
        assertSame(image1, ((ImageView) logo.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) appInfo.getChildAt(0)).getDrawable());
        assertTrue(media.getChildAt(0) instanceof com.huawei.hms.ads.nativead.MediaView);
        // After a fill the adapter reports not ready.
        assertFalse(adapter.isReady());
        // Type 8 puts one Banner carousel in media; type 99 puts nothing there.
        for (int type : new int[]{8, 99}) {
            media.removeAllViews();
            load("type" + type, -1, type, false, "source").getSelfRenderData().get()
                    .registerAdContainer(activity, container, null, media, null, null, null);
            assertEquals(type == 8, media.getChildAt(0) instanceof Banner);
            assertEquals(type == 8 ? 1 : 0, media.getChildCount());
        }
    }

    @Test
    public void detachedContainerFillsOnceAtFirstAttach() {
        load("attach", -1, 2, false, "source");
        fill(false);
        assertSame(layout, container.getChildAt(0));
        activity.setContentView(container);
        // Attaching again must not wrap the layout a second time.
        activity.setContentView(new View(activity));
        activity.setContentView(container);
        assertSame(layout, ((NativeView) container.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void closeReleasesData() {
        load("close", -1, 2, false, "source");
        fill(true);
        close.performClick();
        assertEquals(Arrays.asList("loaded", "close"), events);
        // Closing destroys the native ad, which the stub shows by nulling its title.
        assertNull(nativeAd.getTitle());
        assertFalse(ad.isMisTouch());
    }

    @Test
    public void misTouchDisablesCloseButton() {
        load("misTouch", 1, 2, false, "source");
        fill(true);
        // misTouch 1 refuses the first close, so the button is made unclickable at fill.
        assertFalse(close.isClickable());
        assertEquals(View.GONE, misTouchView.getVisibility());
        assertTrue(ad.isMisTouch());
    }

    @Test
    public void ctaAndCarouselClicksReportAdClicked() {
        load("click", -1, 8, false, "source");
        fill(true);
        cta.performClick();
        ((Banner) media.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "clicked", "clicked"), events);
        assertFalse(adapter.isReady());
        // With no media container, the CTA alone still reports clicks.
        Button ctaOnly = new Button(activity);
        load("noMedia", -1, 2, false, "source").getSelfRenderData().get().setCtaButton(ctaOnly)
                .registerAdContainer(activity, container, null, null, null, null, null);
        ctaOnly.performClick();
        assertEquals(Arrays.asList("loaded", "clicked", "clicked", "loaded", "clicked"), events);
    }

    @Test
    public void videoCreativeReportsStartThenCompletion() {
        load("video", -1, 3, true, "source");
        fill(true);
        // The stub play() fires start, play and end at once; only start and end have callbacks.
        nativeAd.getVideoOperator().play();
        assertEquals(Arrays.asList("loaded", "start", "completion"), events);
    }

    @Test
    public void destroyReleasesNativeAd() {
        load("destroy", -1, 2, false, "source").destroyAd();
        assertNull(nativeAd.getTitle());
        assertFalse(adapter.getSelfRenderData().isPresent());
        assertFalse(adapter.isReady());
    }

    @Test
    public void closeStrategyCountsEveryNthClosePerPlacement() {
        // The factory is shared, so each case uses its own placement id to keep counts apart.
        CloseControlFactory factory = CloseControlFactory.Companion.getS_INSTANCE();
        Map<String, Object> placement = new HashMap<>();
        placement.put("misTouch", 3);
        List<Boolean> answers = new ArrayList<>();
        for (int i = 0; i < 6; i++) answers.add(factory.nextStrategy("every3", new MapWrapper(placement), true));
        // Every third close per placement is refused.
        assertEquals(Arrays.asList(true, true, false, true, true, false), answers);
        placement.put("misTouch", 0);
        for (int i = 0; i < 3; i++) assertTrue(factory.nextStrategy("never", new MapWrapper(placement), true));
        assertTrue(factory.nextStrategy(AdType.SELF_RENDER, true));
    }
}
