package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a wrapper around a delegate. */
public class Wrapper {
    public Object delegate;
}
