package ads;

import app.util.TaggedHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a task run for its holder. */
public class ExecuteTask implements Runnable {
    public final TaggedHolder holder;

    public ExecuteTask(TaggedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
