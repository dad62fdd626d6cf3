package com.google.android.gms.ads.internal.overlay;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad overlay info. */
public class AdOverlayInfoParcel {
    public final Background background = new Background();

    public static class Background {
        public String bitmapKey;
        public boolean blurBackground;
        public float blurRadius;
    }
}
