package apiinternal;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in callbacks type. */
public interface SignInCallbacks {
}
