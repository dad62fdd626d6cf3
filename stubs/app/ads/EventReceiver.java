package app.ads;

import java.util.Map;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event receiver. */
public interface EventReceiver {
    void onEvent(String name, Map params);
}
