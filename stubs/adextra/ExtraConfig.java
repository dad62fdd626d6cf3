package adextra;

/** Stand-in for a Google Mobile Ads native mediation setting (play-services-ads is not served). */
public class ExtraConfig {
}
