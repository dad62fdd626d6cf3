package adutil;

import com.google.android.gms.internal.ads.JavascriptEngine;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the load of HTML content into the engine. */
public class HtmlContentTask implements Runnable {
    public HtmlContentTask(JavascriptEngine engine, String html) {
    }

    @Override
    public void run() {
    }
}
