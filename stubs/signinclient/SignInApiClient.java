package signinclient;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in client type. */
public interface SignInApiClient {
}
