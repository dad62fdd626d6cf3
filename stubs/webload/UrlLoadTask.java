package webload;

import com.google.android.gms.internal.ads.JavascriptEngine;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the load of a URL into the engine. */
public class UrlLoadTask implements Runnable {
    public UrlLoadTask(JavascriptEngine engine, String url) {
    }

    @Override
    public void run() {
    }
}
