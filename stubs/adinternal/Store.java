package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a store that applies options. */
public interface Store {
    void apply(Options options);
}
