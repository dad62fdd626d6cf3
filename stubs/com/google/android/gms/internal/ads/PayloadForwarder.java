package com.google.android.gms.internal.ads;

import adinternal.Payload;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a payload forwarder. */
public class PayloadForwarder {
    public Listener listener;

    public interface Listener {
        void onPayload(Payload payload);
    }
}
