package l6;

/**
 * Stand-in for the Google Mobile Ads error (ads are not rebuilt); b is its message.
 */
public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
