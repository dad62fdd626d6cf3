package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an SDK flag key. */
public class Key<T> {
    public final T defaultValue;

    public Key(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
