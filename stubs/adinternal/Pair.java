package adinternal;

import android.os.Bundle;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an adapter format and its settings. */
public class Pair {
    public final String format;
    public final Bundle settings;

    public Pair(String format, Bundle settings) {
        this.format = format;
        this.settings = settings;
    }
}
