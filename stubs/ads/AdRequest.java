package ads;

import com.google.android.gms.internal.ads.AdVideoPlayer;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an ad request around another. */
public class AdRequest extends BaseAdRequest {
    public AdRequest(Object format, BaseAdRequest next, Object first, Object second, AdVideoPlayer player, Holder holder) {
    }
}
