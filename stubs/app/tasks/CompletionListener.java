package app.tasks;

/** Stand-in for a Google Play services tasks internal (obfuscated, no public API): the holder of a completion callback. */
public class CompletionListener {
    public final Object lock = new Object();
    public Object callback;
}
