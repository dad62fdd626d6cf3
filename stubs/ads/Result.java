package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation ad callback. */
public class Result {
    public final AdCallback callback;

    public Result(AdCallback callback) {
        this.callback = callback;
    }
}
