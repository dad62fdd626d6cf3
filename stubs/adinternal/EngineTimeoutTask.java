package adinternal;

import com.google.android.gms.internal.ads.JavascriptEngine;
import com.google.android.gms.internal.ads.EngineFactory;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine load timeout. */
public class EngineTimeoutTask implements Runnable {
    public EngineTimeoutTask(EngineFactory factory, EngineLoadCallback callback, JavascriptEngine engine, int kind) {
    }

    @Override
    public void run() {
    }
}
