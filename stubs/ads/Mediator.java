package ads;

import mediation.AdListener;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation request. */
public class Mediator {
    public Object adapter;
    public AdListener listener;
}
