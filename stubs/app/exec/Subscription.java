package app.exec;

import app.ads.AsyncHandler;
import com.google.android.gms.internal.ads.SubscriptionOwner;
import com.google.android.gms.internal.ads.PendingFuture;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a task run for its owner. */
public class Subscription implements Runnable {
    public final Object owner, task;

    public Subscription(SubscriptionOwner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public Subscription(AsyncHandler owner, PendingFuture request) {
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
