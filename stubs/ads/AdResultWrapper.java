package ads;

import mediation.AdResult;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a wrapped mediated ad. */
public class AdResultWrapper {
    public final AdResult ad;

    public AdResultWrapper(AdResult ad) {
        this.ad = ad;
    }
}
