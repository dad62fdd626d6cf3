package app.ads;

import java.util.concurrent.Executor;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an executor holder. */
public class AsyncHandler {
    public Executor executor;
}
