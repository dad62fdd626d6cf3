package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a function from one value to another. */
public interface Consumer<A, B> {
    B apply(A value);
}
