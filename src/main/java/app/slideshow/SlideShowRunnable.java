/*
 * Advances the slideshow by one page per run and reschedules itself on the activity's handler,
 * using the saved slide_transform_time as the delay. Once slideTimerActive is false, it cancels
 * pending runs and returns the pager to currentPosition. It depends on the handler and flag that
 * PlayButtonListener sets up before the first run.
 */
package app.slideshow;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

import util.PrefsHelper;

public class SlideShowRunnable implements Runnable {
    public final lllfffggg_SlideShowActivity activity;
    /**
     * Shared counter of the next page to show, kept in a one-element array so each run can
     * increment it.
     */
    public final int[] pageIndex;

    public SlideShowRunnable(lllfffggg_SlideShowActivity activity, int[] pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    public void run() {
        if (activity.slideTimerActive) {
            activity.viewPager.setCurrentItem(pageIndex[0]);
            if (lllfffggg_SlideShowActivity.mediaItems == null) return;
            if (pageIndex[0] == lllfffggg_SlideShowActivity.mediaItems.size() - 1) {
                // On the last item the flag is cleared, but one more run is still scheduled. That
                // run takes the stop branch and returns the pager to currentPosition.
                activity.slideTimerActive = false;
                // Example: with 5 items and a start at page 3, runs show pages 3 and 4, and the
                // run after page 4 takes the stop branch.
                activity.handler.postDelayed(this, PrefsHelper.getInt(activity, "slide_transform_time", 0));
                pageIndex[0] += 1;
            } else {
                // With no saved time the delay is 0, so the next page follows right away.
                activity.handler.postDelayed(this, PrefsHelper.getInt(activity, "slide_transform_time", 0));
                pageIndex[0] += 1;
            }
        } else {
            activity.slideTimerActive = false;
            activity.handler.removeCallbacks(activity.slideRunnable);
            activity.viewPager.setCurrentItem(lllfffggg_SlideShowActivity.currentPosition);
        }
    }
}
