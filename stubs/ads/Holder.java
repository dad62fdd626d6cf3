package ads;

import com.google.android.gms.internal.ads.t1_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a holder of the video player. */
public class Holder {
    public final t1_2 player;

    public Holder(t1_2 player) {
        this.player = player;
    }
}
