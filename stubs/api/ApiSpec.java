package api;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the API description with its client factory. */
public class ApiSpec {
    public abstract static class ClientFactory<T, S> {
    }
}
