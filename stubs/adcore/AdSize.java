package adcore;

/** Stand-in for the Google Mobile Ads banner size (AdSize) of a banner mediation request (play-services-ads is not served). */
public class AdSize {
}
