package adinternal;

import com.google.android.gms.internal.ads.JavascriptEngine;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a JavaScript engine message handler. */
public class EngineMessageHandler {
    public EngineMessageHandler(JavascriptEngine engine, EngineLoadListener listener) {
    }
}
