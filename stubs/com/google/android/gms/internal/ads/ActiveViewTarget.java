package com.google.android.gms.internal.ads;

import app.ads.ViewTracker;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the active-view target. */
public class ActiveViewTarget {
    public void setViewTracker(ViewTracker tracker) {
    }
}
