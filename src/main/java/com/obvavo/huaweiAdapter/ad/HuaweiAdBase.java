package com.obvavo.huaweiAdapter.ad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.Image;
import com.obvavo.core.tool.MapWrapper;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * 华为广告适配器基类
 * @param <A> 应用的广告
 * @param <C> 广告加载配置
 * @param <P> 华为广告加载器
 * @param <L> 华为广告监听
 */
public abstract class HuaweiAdBase<A, C, P, L> {
    protected final Activity mActivityContext ;
    protected final MapWrapper mapWrapper ;
    protected final A mObvavoAd ;
    protected final C mObvavoLoadAdConf ;
    protected final ObjEmptySafety<P> mPlatformAdSafety = ObjEmptySafety.createEmpty();
    protected final ObjEmptySafety<L> mPlatformAdListenerSafety = ObjEmptySafety.createEmpty();
    protected final ObjEmptySafety<AdParam> mAdParamObjEmptySafety = ObjEmptySafety.createEmpty();
    protected boolean isReady ;

    /**
     * mapWrapper must not be null, since getPlacementId reads it.
     */
    public HuaweiAdBase(Activity activity, MapWrapper mapWrapper, A obvavoAd, C obvavoLoadAdConf) {
        this.mActivityContext = activity ;
        this.mapWrapper = mapWrapper ;
        this.mObvavoAd = obvavoAd ;
        this.mObvavoLoadAdConf = obvavoLoadAdConf ;
    }

    public String getPlacementId() {
        // A missing or non-String placementId gives an empty string.
        return mapWrapper.opt("placementId", "");
    }

    public boolean isReady() {
        return isReady ;
    }

    public void destroyAd() {
        // Clears readiness and empties the shared holders, so anyone holding them sees them empty
        // afterwards.
        isReady = false ;
        mPlatformAdSafety.set(null);
        mPlatformAdListenerSafety.set(null);
        mAdParamObjEmptySafety.set(null);
    }

    /**
     * 显示图片：Drawable、资源id或华为Image
     */
    protected void showImage(Object image, ImageView imageView) {
        // A Huawei Image is unwrapped to its Drawable first; a null drawable then matches neither
        // branch.
        if (image instanceof Image) image = ((Image) image).getDrawable();
        if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        } else if (image instanceof Integer) {
            imageView.setImageResource((Integer) image);
        }
    }
}
