package gmscommon;

/** Stand-in for the Google Play services unavailable error of the advertising ID client. */
public class FakeIdException extends Exception {
}
