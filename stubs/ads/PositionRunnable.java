package ads;

import app.util.TaggedHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a position update. */
public class PositionRunnable implements Runnable {
    public PositionRunnable(TaggedHolder holder, int id, int finished, int index, float velocity) {
    }

    @Override
    public void run() {
    }
}
