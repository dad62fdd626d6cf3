package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for a Google Play services internal (obfuscated, no public API): the app set ID task callback. */
public class AppSetIdCallback {
    public final TaskCompletionSource<Object> task = new TaskCompletionSource<>();
}
