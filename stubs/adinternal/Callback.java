package adinternal;

import com.google.android.gms.internal.ads.o1_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the adapter initialization timeout callback. */
public class Callback implements Runnable {
    public Callback(Manager manager, Object lock, o1_2 future, String adapter, long startTime) {
    }

    @Override
    public void run() {
    }
}
