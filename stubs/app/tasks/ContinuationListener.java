package app.tasks;

import com.google.android.gms.tasks.Continuation;

/** Stand-in for a Google Play services tasks internal (obfuscated, no public API): a continuation and the task it completes. */
public class ContinuationListener {
    public Sink sink;
    public Continuation continuation;

    public interface Sink {
        void setResult(Object result);

        void setCanceled();

        void setException(Exception error);
    }
}
