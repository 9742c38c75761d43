// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdFailed(int errorCode) {}

    public void onAdClosed() {}

    public void onAdClicked() {}
}
