package com.google.android.gms.internal.ads;

import app.ads.EventPayload;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event forwarder. */
public class c4_2 {
    public Listener d;

    public interface Listener {
        void O(EventPayload payload);
    }
}
