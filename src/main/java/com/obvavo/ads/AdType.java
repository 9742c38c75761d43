package com.obvavo.ads;

/**
 * The only value; SelfRenderAdApi.getAdType returns it by default.
 */
public enum AdType {
    SELF_RENDER
}
