package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the holder of a task completion listener. */
public class CompleteListenerHolder {
    public final Object lock = new Object();
    public OnCompleteListener listener;
}
