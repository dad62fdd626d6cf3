package app.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a failed player message delivery. */
public class DeliveryException extends Exception {
}
