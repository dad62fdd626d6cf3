package adinternal;

import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o0_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the JavaScript engine load timeout. */
public class EngineTimeoutTask implements Runnable {
    public EngineTimeoutTask(o0_2 factory, Engine2 callback, n0_2 engine, int kind) {
    }

    @Override
    public void run() {
    }
}
