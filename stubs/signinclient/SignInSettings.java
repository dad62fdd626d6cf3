package signinclient;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the sign-in options type. */
public class SignInSettings {
}
