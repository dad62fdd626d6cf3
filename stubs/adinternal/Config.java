package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK flag store. */
public class Config {
    public static final Config instance = new Config();
    public final Flags flags = new Flags();
}
