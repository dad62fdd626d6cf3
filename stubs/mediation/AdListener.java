package mediation;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation ad listener. */
public class AdListener {
}
