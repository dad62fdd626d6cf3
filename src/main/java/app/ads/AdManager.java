package app.ads;

import android.content.Context;

import analytics.EventTracker;

/**
 * The application's holder of the event tracker and the subtitle API client.
 */
public class AdManager {
    public final Context context;
    public final EventTracker tracker;
    public Object apiClient;

    public AdManager(Context context) {
        this.context = context;
        this.tracker = new EventTracker(context);
    }

    public EventTracker getTracker() {
        return tracker;
    }

    public EventTracker getEventTracker() {
        return tracker;
    }

    public EventTracker d() {
        return tracker;
    }
}
