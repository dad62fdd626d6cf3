package adinternal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an event queue. */
public class Queue {
    public final BlockingQueue<Event> queue = new LinkedBlockingQueue<>();
}
