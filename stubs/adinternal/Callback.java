package adinternal;

import com.google.android.gms.internal.ads.PendingFuture;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the adapter initialization timeout callback. */
public class Callback implements Runnable {
    public Callback(Manager manager, Object lock, PendingFuture future, String adapter, long startTime) {
    }

    @Override
    public void run() {
    }
}
