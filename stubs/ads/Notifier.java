package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation success listener that returns the ad callback. */
public interface Notifier {
    Object onSuccess(Object ad);
}
