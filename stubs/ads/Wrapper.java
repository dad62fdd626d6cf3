package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a wrapped database callback. */
public class Wrapper {
    public final Callback callback;

    public Wrapper(Callback callback) {
        this.callback = callback;
    }
}
