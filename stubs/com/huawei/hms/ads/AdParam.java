// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
