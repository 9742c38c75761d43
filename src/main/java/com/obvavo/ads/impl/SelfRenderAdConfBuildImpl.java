package com.obvavo.ads.impl;

import com.obvavo.ads.SelfRenderBase;
import com.obvavo.core.tool.ObjEmptySafety;

/**
 * Holds the listeners the adapter calls; unset ones stay empty holders, so calls on them are
 * skipped.
 */
public class SelfRenderAdConfBuildImpl implements SelfRenderBase.SelfRenderAdConfBuilder {
    private final ObjEmptySafety<SelfRenderBase.SelfRenderAdListener> mListenerSafety =
            ObjEmptySafety.createEmpty();
    private final ObjEmptySafety<SelfRenderBase.MediaVideoListener> mMediaVideoListenerSafety =
            ObjEmptySafety.createEmpty();

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder setListener(SelfRenderBase.SelfRenderAdListener listener) {
        // Setting again replaces the listener; null empties the holder.
        mListenerSafety.set(listener);
        return this ;
    }

    @Override
    public SelfRenderBase.SelfRenderAdConfBuilder setMediaVideoListener(SelfRenderBase.MediaVideoListener mediaVideoListener) {
        mMediaVideoListenerSafety.set(mediaVideoListener);
        return this ;
    }

    /**
     * Returns the live holder, so later setListener calls are seen by whoever already holds it.
     */
    public ObjEmptySafety<SelfRenderBase.SelfRenderAdListener> getListenerSafety() {
        return mListenerSafety ;
    }

    public ObjEmptySafety<SelfRenderBase.MediaVideoListener> getMediaVideoListenerSafety() {
        return mMediaVideoListenerSafety ;
    }
}
