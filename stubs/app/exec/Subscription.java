package app.exec;

import app.ads.AsyncHandler;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.o1_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a task run for its owner. */
public class Subscription implements Runnable {
    public final Object owner, task;

    public Subscription(d2_2 owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public Subscription(AsyncHandler owner, o1_2 request) {
        this.owner = owner;
        this.task = request;
    }

    @Override
    public void run() {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
