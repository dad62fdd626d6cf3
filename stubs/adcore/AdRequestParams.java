package adcore;

/**
 * Stand-in for the Google Mobile Ads request and its builder (ads are not rebuilt).
 */
public class AdRequestParams {

    public static class Builder {
    }

    public AdRequestParams(Builder builder) {
    }
}
