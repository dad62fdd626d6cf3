package l6;

/**
 * Stand-in for the Google Mobile Ads full-screen content callback (ads are not rebuilt):
 * a() the ad was dismissed, b() it failed to show, c() it showed.
 */
public abstract class k_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
