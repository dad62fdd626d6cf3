package adinternal;

import java.util.ArrayList;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the initialization of one mediation adapter. */
public class Init implements Runnable {
    public Init(Manager manager, Instance instance, Result result, ArrayList configs, String adapter) {
    }

    @Override
    public void run() {
    }
}
