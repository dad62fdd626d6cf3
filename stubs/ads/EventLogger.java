package ads;

import android.os.Bundle;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the analytics event logger. */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
