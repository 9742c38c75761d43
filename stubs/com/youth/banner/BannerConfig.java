// Stand-in for the com.youth.banner 1.4 carousel, which no registry here serves: only the members the adapter calls.
// The stand-in draws no indicator: a banner style is only a number here.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
