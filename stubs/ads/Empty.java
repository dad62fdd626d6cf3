package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an empty trimmer. */
public class Empty {
    public static final Empty instance = new Empty();
}
