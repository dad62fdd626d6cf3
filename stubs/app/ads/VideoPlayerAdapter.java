package app.ads;

import com.google.android.gms.internal.ads.VideoPlayerListener;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ExoPlayer adapter of its video player. */
public class VideoPlayerAdapter {
    public VideoPlayerListener listener;
}
