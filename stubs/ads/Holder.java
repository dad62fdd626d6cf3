package ads;

import com.google.android.gms.internal.ads.AdVideoPlayer;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a holder of the video player. */
public class Holder {
    public final AdVideoPlayer player;

    public Holder(AdVideoPlayer player) {
        this.player = player;
    }
}
