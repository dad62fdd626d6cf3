package base;

/** Stand-in for the Google Mobile Ads NetworkExtras (play-services-ads is not served). */
public interface KeyValueStore {
}
