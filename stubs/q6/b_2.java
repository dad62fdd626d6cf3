package q6;

/**
 * Stand-in for the Google Mobile Ads initialisation status (ads are not rebuilt).
 */
public interface b_2 {
}
