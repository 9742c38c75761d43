/*
 * Adapts Huawei native ads to the obvavo self-render ad interface. loadAd builds a NativeAdLoader
 * with a fresh listener and request params. The listener wraps each loaded NativeAd in a
 * HuaweiSelfRenderData, passes load, failure, click and close events to the obvavo listener, and
 * logs load progress. The app sets its title, description and CTA views on that data and then
 * calls registerAdContainer. Once the container is attached to a window, this moves the
 * container's children into a Huawei NativeView, fills the logo, hint and media by creative type,
 * binds the NativeAd and wires the close and mis-touch buttons.
 */
package com.obvavo.huaweiAdapter.ad.selfRender;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.obvavo.ads.AdType;
import com.obvavo.ads.MediaView;
import com.obvavo.ads.SelfRenderAd;
import com.obvavo.ads.SelfRenderAdContainer;
import com.obvavo.ads.SelfRenderBase;
import com.obvavo.ads.api.SelfRenderAdApi;
import com.obvavo.ads.core.AdLoaderFactory;
import com.obvavo.ads.core.AdProcess;
import com.obvavo.ads.factory3.CloseControlFactory;
import com.obvavo.ads.impl.SelfRenderAdConfBuildImpl;
import com.obvavo.core.tool.Enhance;
import com.obvavo.core.tool.LogTool;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;
import com.obvavo.huaweiAdapter.R;
import com.obvavo.huaweiAdapter.ad.HuaweiAdBase;
import com.obvavo.huaweiAdapter.ad.HuaweiAdLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Fills the base class's generic slots: the obvavo SelfRenderAd it reports events for, its load
 * config builder, Huawei's NativeAdLoader as the platform ad, and the inner HuaweiNativeAdListener
 * as the platform listener.
 */
public class HuaweiSelfRenderAd extends HuaweiAdBase<SelfRenderAd, SelfRenderAdConfBuildImpl , NativeAdLoader , HuaweiSelfRenderAd.HuaweiNativeAdListener>
    implements SelfRenderAdApi {

    // 华为广告数据
    private final ObjEmptySafety<SelfRenderBase.SelfRenderData> mSelfRenderDataObjEmptySafety =
            ObjEmptySafety.createEmpty();

    /**
     * Each instance gets its own new SelfRenderAdConfBuildImpl, so listeners set on one ad's
     * config never see another ad's events.
     */
    public HuaweiSelfRenderAd(Activity activity, MapWrapper mapWrapper, SelfRenderAd obvavoAd) {
        super(activity, mapWrapper, obvavoAd, new SelfRenderAdConfBuildImpl());
    }

    /**
     * 创建华为广告加载器
     */
    private void createHuaweiNativeAdLoader() {
       // Each call replaces the listener, the request params and the loader. Any callback from the
       // loader built last time still reaches the same outer instance, because the listener is an
       // inner class.
       this.mPlatformAdListenerSafety.set(new HuaweiNativeAdListener())
               .ifPresent(( nativeAdListener ) -> {
           this.mAdParamObjEmptySafety.set(new AdParam.Builder().build());
           NativeAdLoader.Builder builder = new
               NativeAdLoader.Builder(this.mActivityContext , getPlacementId() );
           // One listener object serves both roles: success arrives through onNativeAdLoaded, and
           // failure, click and close arrive through the AdListener overrides.
           builder.setNativeAdLoadedListener( nativeAdListener ).setAdListener( nativeAdListener );
           // 视频播放器初始状态
           VideoConfiguration videoConfiguration =
               new VideoConfiguration.Builder().setStartMuted(true).build();
           // 设置广告数据返回选项
           builder.setNativeAdOptions(new
                NativeAdConfiguration.Builder().setChoicesPosition(NativeAdConfiguration.ChoicesPosition.BOTTOM_RIGHT)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build());
           // The loader is stored only after its options are set, so loadAd never sees a
           // half-configured loader.
           NativeAdLoader  nativeAdLoader = builder.build();

           this.mPlatformAdSafety.set(nativeAdLoader);
       });
    }



    /**
     * 加载原生广告
     */
    @Override
    public void loadAd()
    {
        // A new loader is built only when none exists or the current one has finished loading. A
        // second loadAd during an active request therefore does nothing, instead of starting an
        // overlapping request.
        if(!this.mPlatformAdSafety.isPresent() || !this.mPlatformAdSafety.get().isLoading() ){
            createHuaweiNativeAdLoader();
            // The request params were set in createHuaweiNativeAdLoader just before this, so
            // orElse(null) is reached only if that set produced no value.
            this.mPlatformAdSafety.ifPresent(( nativeAdLoader) ->
                    nativeAdLoader.loadAd(this.mAdParamObjEmptySafety.orElse(null))
            );
        }
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder buildLoadAdConf() {
        return mObvavoLoadAdConf ;
    }

    @Override
    public ObjEmptySafety<SelfRenderBase.SelfRenderData> getSelfRenderData() {
        return mSelfRenderDataObjEmptySafety;
    }

    @Override
    public boolean isReady() {
        // Beyond the base check, the ad is ready only while loaded data exists and has not passed
        // its show limit or been released. After onAdClosed releases the data, this returns false
        // even though the data holder is still set.
        return super.isReady() && this.mSelfRenderDataObjEmptySafety.isPresent()
                && !this.mSelfRenderDataObjEmptySafety.get().isInvalid() ;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // The data holder is released, which destroys its NativeAd, and then cleared.
        mSelfRenderDataObjEmptySafety.ifPresent(SelfRenderBase.SelfRenderData::release).set(null);
    }

    /**
     * Inner, not static, so it can update the outer ad's isReady flag, data holder and listeners
     * directly.
     */
    protected class HuaweiNativeAdListener extends AdListener implements NativeAd.NativeAdLoadedListener{
        @Override
        public void onNativeAdLoaded(final NativeAd ad) {
            // Marked ready before the obvavo listener is told, so code in onAdLoaded that checks
            // isReady already sees the new data.
            isReady = true ;
            // Releases any earlier data, which destroys its NativeAd, before replacing it.
            mSelfRenderDataObjEmptySafety.ifPresent(SelfRenderBase.SelfRenderData::release)
                    .set(new HuaweiSelfRenderData( ad , getAdType()));
            mObvavoLoadAdConf.getListenerSafety()
                    .ifPresent(( listener ) -> listener.onAdLoaded( mObvavoAd ));
            AdLoaderFactory.printAdProcess(
                AdProcess.load_ad_success,
                HuaweiSelfRenderAd.this ,mPlatformAdSafety);
        }

        @Override
        public void onAdClosed() {
            // 释放广告数据
            HuaweiSelfRenderAd.this.mSelfRenderDataObjEmptySafety.ifPresent(( selfRenderData ) -> {
                // Release destroys and clears the NativeAd, which makes isInvalid true, so getters
                // return null and isReady turns false afterwards.
                selfRenderData.release();
                mObvavoLoadAdConf.getListenerSafety()
                        .ifPresent(( listener ) -> listener.onAdClose( mObvavoAd ));
            });
        }

        @Override
        public void onAdFailed(int errorCode) {
            super.onAdFailed(errorCode);
            // Calls the superclass first, then marks the ad not ready, so a failed reload also
            // hides any earlier readiness.
            isReady = false ;
            mObvavoLoadAdConf.getListenerSafety()
                    .ifPresent(( listener ) -> listener.onError(mObvavoAd ,
                            HuaweiAdLoader.buildHuaweiAdapterError(errorCode , "")));
            AdLoaderFactory.printAdProcess(
                    AdProcess.load_ad_failed,
                    HuaweiSelfRenderAd.this ,mPlatformAdSafety);
        }

        @Override
        public void onAdClicked() {
            // A click marks the ad not ready before the click is reported, so a clicked ad is not
            // treated as ready again.
            isReady = false ;
            mObvavoLoadAdConf.getListenerSafety()
                    .ifPresent(( listener ) -> listener.onAdClicked(mObvavoAd ));
        }

    }

    /**
     * Holds one loaded NativeAd together with the app's text views. It counts how many times it
     * has been filled into a container and destroys the NativeAd on release.
     */
    protected class HuaweiSelfRenderData implements SelfRenderBase.SelfRenderData {
        private final ObjEmptySafety<NativeAd> mHuaweiDataObjEmptySafety
                = ObjEmptySafety.createEmpty();
        /**
         * Counts successful fills into a container; isInvalid compares it with the per-type
         * maximum show count.
         */
        private final AtomicInteger fillCount = new AtomicInteger(0);
        // view
        private final ObjEmptySafety<TextView> mTitleViewSafety = ObjEmptySafety.createEmpty();
        private final ObjEmptySafety<TextView> mDescViewSafety = ObjEmptySafety.createEmpty();
        private final ObjEmptySafety<TextView> mCtaBtnSafety = ObjEmptySafety.createEmpty();
        /**
         * Stored here but not read in this class: isInvalid and the log lines use the outer ad's
         * getAdType instead.
         */
        private AdType adType ;

        public HuaweiSelfRenderData(final NativeAd huaweiNativeAd , AdType adType ){
            this.mHuaweiDataObjEmptySafety.set(huaweiNativeAd);
            this.adType = adType ;
        }

        @Override
        public boolean isInvalid() {
            // The data counts as invalid once its NativeAd has been released or fillCount reaches
            // the show limit for this ad type. fillDataToAdContainer counts one fill each time.
            return !this.mHuaweiDataObjEmptySafety.isPresent()
                    || this.fillCount.get() >= HuaweiAdLoader.readHuaweiAdMaximumEffectiveShowCount(HuaweiSelfRenderAd.this.getAdType()) ;
        }

        @Override
        public void registerAdContainer(
            Context fillContainerContext , SelfRenderAdContainer selfRenderAdContainer,
            MediaView nativeAdLogoContainer, MediaView mediaContainer,
            MediaView nativeAdAppInfoContainer, View closeButton,
            List<View> clickableViewList) {
                // Filling needs an attached container, so a detached container waits for its first
                // attach instead of being filled straight away.
                if(selfRenderAdContainer.isAttachedToWindow()){
                    fillDataToAdContainer( fillContainerContext ,
                            selfRenderAdContainer , nativeAdLogoContainer ,
                            mediaContainer , nativeAdAppInfoContainer ,
                            closeButton ,clickableViewList);
                    LogTool.d( HuaweiSelfRenderAd.class.getSimpleName() ,
                            "selfRenderAdContainer is shown , fill data to adContainer , adType = " + HuaweiSelfRenderAd.this.getAdType());
                }else {
                    LogTool.d( HuaweiSelfRenderAd.class.getSimpleName() ,
                            "selfRenderAdContainer is not shown , wait , adType = " + HuaweiSelfRenderAd.this.getAdType());
                    // onViewDetachedFromWindow is empty, so the only effect of this listener is
                    // the single delayed fill on the next attach.
                    selfRenderAdContainer.addOnAttachStateChangeListener( new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            Enhance.tryCatchRun(()->{
                                // The listener removes itself before filling, so re-attaching the
                                // container later does not fill it again and does not raise
                                // fillCount a second time. Enhance.tryCatchRun wraps the removal
                                // and the fill together.
                                selfRenderAdContainer.removeOnAttachStateChangeListener(this);
                                LogTool.d(HuaweiSelfRenderAd.class.getSimpleName(), "listen selfRenderAdContainer attachToWindow , " +
                                        "fill data to adContainer , adType = " + HuaweiSelfRenderAd.this.getAdType());
                                fillDataToAdContainer(fillContainerContext,
                                        selfRenderAdContainer, nativeAdLogoContainer, mediaContainer,
                                        nativeAdAppInfoContainer, closeButton,clickableViewList);
                            });
                        }
                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
                }
        }

        /**
         * 注册&填充数据到容器
         */
        private void fillDataToAdContainer(
                Context fillContainerContext , SelfRenderAdContainer selfRenderAdContainer,
                MediaView nativeAdLogoContainer, MediaView mediaContainer,
                MediaView nativeAdAppInfoContainer, View closeButton,
                List<View> clickableViewList )
        {
            mHuaweiDataObjEmptySafety.ifPresent((huaweiNativeAd) -> {
                // A container without a ViewGroup parent is skipped before fillCount rises, so a
                // failed attempt does not use up a show.
                if( !(selfRenderAdContainer.getParent() instanceof  ViewGroup )) {
                    LogTool.e(HuaweiSelfRenderAd.class.getSimpleName(),"registerAdContainer error ," +
                            " selfRenderAdContainer parent is null");
                    return ;
                }
                NativeView nativeAdView = new NativeView(fillContainerContext);
                // 将容器内的子view移入华为NativeView
                int childCount = selfRenderAdContainer.getChildCount();
                // childCount is read before the loop because removing children shrinks the count.
                // Index 0 is always taken, and i keeps the order: with children A, B, C, A goes to
                // index 0, then B to 1, then C to 2, and the NativeView then becomes the
                // container's only child.
                for( int i = 0 ; i < childCount; i++){
                    View child = selfRenderAdContainer.getChildAt(0);
                    selfRenderAdContainer.removeView(child);
                    nativeAdView.addView(child,i);
                }
                selfRenderAdContainer.addView(nativeAdView,
                        new FrameLayout.LayoutParams(MATCH_PARENT , MATCH_PARENT));
                // Counted before the views are bound. Once the count reaches the show limit,
                // isInvalid turns true, so getters called later return null.
                fillCount.incrementAndGet();
                // logo
                ObjEmptySafety.ofNullable( nativeAdLogoContainer)
                    .ifPresent(( mediaView ) -> {
                        mediaView.removeAllViews();
                        ImageView logoImage = new ImageView(fillContainerContext);
                        logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        mediaView.addView(logoImage, new FrameLayout.LayoutParams(MATCH_PARENT , MATCH_PARENT));
                        // 加载图片
                        Image image = huaweiNativeAd.getIcon();
                        if( image != null){
                            showImage( image.getDrawable(), logoImage);
                        }
                    });
                // hint
                ObjEmptySafety.ofNullable( nativeAdAppInfoContainer)
                    .ifPresent(( mediaView ) -> {
                        mediaView.removeAllViews();
                        ImageView hintImage = new ImageView(fillContainerContext);
                        mediaView.addView(hintImage, new FrameLayout.LayoutParams(MATCH_PARENT , MATCH_PARENT));
                        // 加载图片
                        showImage(R.mipmap.huawei_ad_hint,hintImage);
                    });
                // 媒体内容
                ObjEmptySafety.ofNullable( mediaContainer )
                    .ifPresent(( mediaContainer_) -> {
                        mediaContainer_.removeAllViews();
                        // 按素材类型填充
                        switch (huaweiNativeAd.getCreativeType()) {
                            case 2:
                            case 102:
                                fillImageOnlyAd(mediaContainer_, nativeAdView, huaweiNativeAd);
                                break;
                            case 3:
                            case 6:
                            case 7:
                            case 107:
                            case 106:
                            case 103: {
                                fillMediumAd(mediaContainer_, nativeAdView, huaweiNativeAd);
                                break;
                            }
                            case 8:
                            case 108:
                                fillGroupImg(mediaContainer_, nativeAdView, huaweiNativeAd);
                                break;
                            default:
                                break;
                        }
                    });
                // 点击view
                View autoTouchView = nativeAdView.findViewById(com.obvavo.ads.R.id.auto_touch_view);
                // A layout view with the auto_touch_view id takes priority as the call-to-action.
                // Otherwise the CTA button from setCtaButton is used, so that setter must run
                // before the fill.
                if(autoTouchView != null){
                    nativeAdView.setCallToActionView(autoTouchView);
                }else{
                    mCtaBtnSafety.ifPresent( nativeAdView::setCallToActionView );
                }
                // Called after the title, source, media and CTA views are attached, so the
                // NativeView binds to the views already set; without a media container it still
                // binds the CTA, so clicks and impressions are tracked.
                nativeAdView.setNativeAd( huaweiNativeAd );

                // 纠错按钮
                final View misTouchView = selfRenderAdContainer.findViewById(com.obvavo.ads.R.id.mis_touch_correct);
                // The mis-touch view sends the same close path as a real close, which releases the
                // data and reports onAdClose.
                if(misTouchView != null ){
                    misTouchView.setOnClickListener((view)->{
                        mPlatformAdListenerSafety.ifPresent(HuaweiNativeAdListener::onAdClosed);
                    });
                }
                // 关闭按钮
                ObjEmptySafety.ofNullable(closeButton)
                    .ifPresent((v) -> {
                        boolean respond ;
                        // A misTouch option of 0 or more selects a per-placement strategy driven
                        // by mapWrapper; without it (the default -1), the strategy is chosen by ad
                        // type.
                        if( mapWrapper.opt("misTouch", -1) > -1){
                            respond = CloseControlFactory.Companion.getS_INSTANCE().nextStrategy(
                                    getPlacementId() ,
                                    mapWrapper , true);
                        }else {
                            respond = CloseControlFactory.Companion.getS_INSTANCE().nextStrategy(
                                    HuaweiSelfRenderAd.this.getAdType() , true);
                        }
                        LogTool.d("respond = " + respond);
                        // 是否触发纠错
                        mObvavoAd.setMisTouch(!respond);
                        // When the strategy says the close button should not respond, the ad is
                        // flagged as mis-touch, the correction view is hidden and the close button
                        // becomes unclickable. Otherwise the correction view is shown and the
                        // close button closes the ad.
                        if (!respond) {
                            // 隐藏纠错按钮，关闭按钮不可点击
                            if( misTouchView != null ) misTouchView.setVisibility(View.GONE);
                            v.setClickable(false);
                        } else {
                            // 显示纠错按钮
                            if( misTouchView != null) misTouchView.setVisibility(View.VISIBLE);
                            v.setOnClickListener((view)->{
                                // 关闭广告
                                mPlatformAdListenerSafety.ifPresent(HuaweiNativeAdListener::onAdClosed);
                            });
                        }
                    });
            });
        }

        private void fillGroupImg(MediaView mediaContainer, NativeView adView, NativeAd huaweiNativeAd ){
            // 设置标题
            mTitleViewSafety.ifPresent(adView::setTitleView);
            // 设置描述
            mDescViewSafety.ifPresent(adView::setAdSourceView);
            // An empty image list is mapped to null, so an ad with no images shows no carousel
            // instead of an empty Banner.
            ObjEmptySafety.ofNullable(huaweiNativeAd.getImages())
                    .map(( images ) -> images.size() > 0 ? images : null )
                    .ifPresent( images ->
                            {
                                Banner banner = new Banner(HuaweiSelfRenderAd.this.mActivityContext);
                                mediaContainer.addView( banner ,
                                        new FrameLayout.LayoutParams(MATCH_PARENT , MATCH_PARENT));
                                // 图片加载类
                                banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
                                .setImageLoader(new ImageLoader() {
                                     @Override
                                     public void displayImage(Context context, Object path, ImageView imageView) {
                                         imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                         showImage( path , imageView );
                                     }
                                     @Override
                                     public ImageView createImageView(Context context) {
                                         return new ImageView(context);
                                     }
                                }).setOnBannerListener(position -> {
                                    // Banner点击事件
                                    mCtaBtnSafety.ifPresent(View::performClick);
                                }).setImages( images ).setBannerAnimation(Transformer.Accordion)
                                .setDelayTime( images.size() * 1000 ).start()
                                .startAutoPlay();
                            }
                    );
        }

        private void fillMediumAd(MediaView mediaContainer, NativeView adView, NativeAd huaweiNativeAd ){
            // 设置标题
            mTitleViewSafety.ifPresent(adView::setTitleView);
            // Title is registered before the media and source view after it. fillDataToAdContainer
            // calls setNativeAd only after this whole method returns.
            fillImageOnlyAd(mediaContainer , adView, huaweiNativeAd);
            // 设置描述
            mDescViewSafety.ifPresent(adView::setAdSourceView);
            // 视频监听
            VideoOperator videoOperator = huaweiNativeAd.getVideoOperator();
            // The lifecycle listener is set only for ads with video. Play start and end reach the
            // obvavo media video listener, while onVideoPlay is ignored.
            if(videoOperator.hasVideo()){
                videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                    @Override
                    public void onVideoStart() {
                        mObvavoLoadAdConf.getMediaVideoListenerSafety()
                                .ifPresent((listener) -> listener.onPlayStart( mObvavoAd ));
                    }
                    @Override
                    public void onVideoPlay() {
                    }
                    @Override
                    public void onVideoEnd() {
                        mObvavoLoadAdConf.getMediaVideoListenerSafety()
                                .ifPresent((listener) -> listener.onPlayCompletion( mObvavoAd ));
                    }
                });
            }
        }

        private void fillImageOnlyAd(MediaView mediaContainer, NativeView adView, NativeAd huaweiNativeAd ){
            // Huawei's own MediaView is needed because only it can render the NativeAd's media
            // content; the obvavo MediaView just hosts it.
            com.huawei.hms.ads.nativead.MediaView mediaView = new com.huawei.hms.ads.nativead.MediaView(HuaweiSelfRenderAd.this.mActivityContext);
            mediaContainer.addView(mediaView , new ViewGroup.LayoutParams(MATCH_PARENT , MATCH_PARENT));
            // 填充内容
            mediaView.setMediaContent( huaweiNativeAd.getMediaContent() );
            // Registering the media view with the NativeView lets the media area count toward
            // Huawei's click and impression tracking.
            adView.setMediaView( mediaView );
        }

        @Override
        public String getAdTitle() {
            // Returns null both after release and once the show limit is reached, so a title view
            // set after the last allowed fill is made invisible.
            return !isInvalid() ? mHuaweiDataObjEmptySafety.get().getTitle() : null ;
        }

        @Override
        public SelfRenderBase.SelfRenderData setTitleTextView(TextView titleView) {
            // The view is stored first, so a fill that runs later can register it with the
            // NativeView even if the title is null now. INVISIBLE keeps the view's space in the
            // layout, whereas GONE would collapse it.
            mTitleViewSafety.set(titleView).ifPresent((textView) -> {
                ObjEmptySafety.ofNullable(getAdTitle())
                    .ifPresent((s) -> {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText( s );
                     }).ifNotPresent( () -> textView.setVisibility(View.INVISIBLE));
            });
            return this ;
        }

        @Override
        public String getAdDesc() {
            return !isInvalid() ? mHuaweiDataObjEmptySafety.get().getAdSource() : null  ;
        }

        @Override
        public SelfRenderBase.SelfRenderData setDescTextView(TextView descView) {
            mDescViewSafety.set(descView).ifPresent((textView) -> {
                ObjEmptySafety.ofNullable(getAdDesc())
                        .ifPresent((s) -> {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText( s );
                        }).ifNotPresent( () -> textView.setVisibility(View.INVISIBLE));
            });
            return this ;
        }

        @Override
        public String getCtaText() {
            return !isInvalid() ? mHuaweiDataObjEmptySafety.get().getCallToAction() : null ;
        }

        @Override
        public SelfRenderBase.SelfRenderData setCtaButton(TextView ctaButton) {
            mCtaBtnSafety.set(ctaButton).ifPresent((textView) -> {
                ObjEmptySafety.ofNullable(getCtaText())
                        .ifPresent((s) -> {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText( s );
                        }).ifNotPresent(() -> textView.setVisibility(View.INVISIBLE));
            });
            return this ;
        }

        @Override
        public Object getImage() {
            // Picks one of the ad's images via Enhance.random and returns its drawable. It returns
            // null when the data is released, over its show limit or has no image result.
            return mHuaweiDataObjEmptySafety.map((huaweiNativeAd) ->
                    !isInvalid() ? Enhance.random( huaweiNativeAd.getImages() ) : null )
                    .map(Image::getDrawable).orElse(null);
        }

        @Override
        public void release() {
            // Destroys the NativeAd and clears the holder, so a second release finds nothing and
            // does nothing.
            mHuaweiDataObjEmptySafety.ifPresent( NativeAd::destroy ).set(null);
        }
    }
}
