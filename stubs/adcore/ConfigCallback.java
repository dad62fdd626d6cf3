package adcore;

/** Stand-in for a Google Mobile Ads banner mediation setting (play-services-ads is not served). */
public class ConfigCallback {
}
