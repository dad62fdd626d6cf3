package q6;

/**
 * Stand-in for the Google Mobile Ads initialisation listener (ads are not rebuilt).
 */
public interface c_2 {
    void a(b_2 initializationStatus);
}
