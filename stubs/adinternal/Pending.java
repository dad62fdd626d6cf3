package adinternal;

import java.util.concurrent.Executor;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a pending result. */
public class Pending {
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
