package adinternal;

import com.google.android.gms.internal.ads.JavascriptEngine;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the load of a script page into the engine. */
public class ScriptPageTask implements Runnable {
    public ScriptPageTask(JavascriptEngine engine, String html) {
    }

    @Override
    public void run() {
    }
}
