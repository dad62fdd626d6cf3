package adcore;

/**
 * Stand-in for the Google Mobile Ads load error (ads are not rebuilt).
 */
public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
