package app.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an active-view setup. */
public class ViewSetup {
    public final Options options = new Options();

    public static class Options {
        public ViewTracker tracker;
    }
}
