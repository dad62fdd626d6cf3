package ads;

import tasks.Subscription;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a pending result. */
public class Pending {
    public void subscribe(Subscription subscription, Scheduler scheduler) {
    }
}
