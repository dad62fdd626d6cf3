package com.google.android.gms.internal.ads;

import adinternal.EngineLoadCallback;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the engine-loaded handler. */
public class EngineLoadedHandler {
    public Object forwarder;

    public EngineLoadedHandler(EngineFactory factory, EngineLoadCallback callback, JavascriptEngine engine) {
    }
}
