// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        /**
         * The argument is ignored here; the SDK applies it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
