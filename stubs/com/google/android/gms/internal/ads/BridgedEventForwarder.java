package com.google.android.gms.internal.ads;

import app.ads.EventPayload;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event forwarder reached through a listener bridge. */
public class BridgedEventForwarder {
    public Listener listener;

    public interface Listener {
        void onEvent(EventPayload payload);
    }
}
