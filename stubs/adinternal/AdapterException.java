package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a failure to create a mediation adapter. */
public class AdapterException extends Exception {
}
