package ads;

import app.ads.Handler2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the event counters (guarded by their monitor). */
public class EventStats extends Handler2 {
}
