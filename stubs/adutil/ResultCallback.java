package adutil;

import adinternal.Manager;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the callback of all adapter initializations. */
public class ResultCallback {
    public ResultCallback(Manager manager) {
    }
}
