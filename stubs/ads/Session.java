package ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a session of a context. */
public class Session implements SessionHandle {
    public final Context context;
    public final Object parent;

    public Session(Context context, Object parent) {
        this.context = context;
        this.parent = parent;
    }
}
