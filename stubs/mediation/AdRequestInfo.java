package mediation;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a custom event ad request. */
public class AdRequestInfo {
}
