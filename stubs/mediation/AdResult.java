package mediation;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediated ad. */
public class AdResult {
}
