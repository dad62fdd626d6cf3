package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the app set ID task callback. */
public class Callback2 {
    public final TaskCompletionSource<Object> task = new TaskCompletionSource<>();
}
