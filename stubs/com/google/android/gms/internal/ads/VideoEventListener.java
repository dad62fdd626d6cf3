package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the video player listener that sends key/value events. */
public class VideoEventListener implements VideoPlayerListener {
    public void sendEvent(String... keysAndValues) {
    }
}
