package app.bundle;

import ads.EventLogger;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an analytics signal. */
public interface Listener {
    void sendSignal(EventLogger logger);
}
