package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad debug logging state. */
public class DebugLoggingState {
    public static final Object lock = new Object();
    public static boolean initialized, enabled;
}
