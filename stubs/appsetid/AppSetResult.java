package appsetid;

/** Stand-in for a Google Play services app set ID internal (play-services-appset is not served): the app set ID and its scope. */
public class AppSetResult {
    public final String id;
    public final int scope;

    public AppSetResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
