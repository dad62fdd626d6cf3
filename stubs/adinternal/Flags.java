package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK flags; a flag reads as its default. */
public class Flags {
    public static final Key<Long> initializerTimeout = new Key<>(30L);

    public <T> T get(Key<T> key) {
        return key.defaultValue;
    }
}
