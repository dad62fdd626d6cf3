package tasks;

import ads.Pending;
import ads.Relay;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the subscription of a relay to a pending result. */
public class Subscription {
    public final Pending pending;
    public final Relay relay;

    public Subscription(Pending pending, Relay relay) {
        this.pending = pending;
        this.relay = relay;
    }
}
