package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service's event logger (not rebuilt): events go to the log.
 */
public class EventTracker {
    public final Context context;
    public Bundle params = new Bundle();

    public EventTracker(Context context) {
        this.context = context;
    }

    public void logEvent(String category, String value) {
        Log.i("EventTracker", category + ": " + value);
    }
}
