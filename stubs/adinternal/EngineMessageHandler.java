package adinternal;

import com.google.android.gms.internal.ads.n0_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a JavaScript engine message handler. */
public class EngineMessageHandler {
    public EngineMessageHandler(n0_2 engine, EngineLoadListener listener) {
    }
}
