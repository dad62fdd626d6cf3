package app;

import android.content.Context;

import analytics.EventTracker;

/**
 * The application's holder of the event tracker and the subtitle API client.
 */
public class AppServices {
    public final Context context;
    public final EventTracker tracker;
    public Object apiClient;

    public AppServices(Context context) {
        this.context = context;
        this.tracker = new EventTracker(context);
    }

    public EventTracker getTracker() {
        return tracker;
    }
}
