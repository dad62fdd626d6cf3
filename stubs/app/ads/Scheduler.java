package app.ads;

import java.util.concurrent.ExecutorService;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the SDK scheduler. */
public interface Scheduler extends ExecutorService {
}
