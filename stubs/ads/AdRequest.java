package ads;

import com.google.android.gms.internal.ads.t1_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an ad request around another. */
public class AdRequest extends BaseAdRequest {
    public AdRequest(Object format, BaseAdRequest next, Object first, Object second, t1_2 player, Holder holder) {
    }
}
