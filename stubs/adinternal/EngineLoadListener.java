package adinternal;

import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o0_2;
import valueholder.ValueHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine load listener. */
public class EngineLoadListener {
    public EngineLoadListener(o0_2 factory, Engine2 callback, n0_2 engine) {
    }

    public EngineLoadListener(o0_2 factory, n0_2 engine, ValueHolder holder) {
    }
}
