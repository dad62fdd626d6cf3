package adinternal;

import com.google.android.gms.internal.ads.JavascriptEngine;
import com.google.android.gms.internal.ads.EngineFactory;
import valueholder.ValueHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine load listener. */
public class EngineLoadListener {
    public EngineLoadListener(EngineFactory factory, EngineLoadCallback callback, JavascriptEngine engine) {
    }

    public EngineLoadListener(EngineFactory factory, JavascriptEngine engine, ValueHolder holder) {
    }
}
