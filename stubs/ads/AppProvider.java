package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the app session provider. */
public class AppProvider implements Provider {
    @Override
    public SessionHandle createSession() {
        return new Session(null, null);
    }
}
