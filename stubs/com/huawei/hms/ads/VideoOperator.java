// Stand-in for the Huawei ads SDK, which no registry here serves: only the members the adapter calls.
// play() stands in for the SDK's player: it starts, plays and ends the video at once.
package com.huawei.hms.ads;

public class VideoOperator {
    private final boolean video;
    private VideoLifecycleListener listener;

    public VideoOperator(boolean video) {
        this.video = video;
    }

    public boolean hasVideo() {
        return video;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (!video || listener == null) return;
        listener.onVideoStart();
        listener.onVideoPlay();
        listener.onVideoEnd();
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoEnd() {}
    }
}
