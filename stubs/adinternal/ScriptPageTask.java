package adinternal;

import com.google.android.gms.internal.ads.n0_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the load of a script page into the engine. */
public class ScriptPageTask implements Runnable {
    public ScriptPageTask(n0_2 engine, String html) {
    }

    @Override
    public void run() {
    }
}
