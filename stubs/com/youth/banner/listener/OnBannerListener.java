// Stand-in for the com.youth.banner 1.4 carousel, which no registry here serves: only the members the adapter calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
