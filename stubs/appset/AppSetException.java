package appset;

/** Stand-in for a Google Play services app set ID internal (play-services-appset is not served): its failure. */
public class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
