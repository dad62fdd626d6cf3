package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a holder of one target. */
public class Holder {
    public Object target;
}
