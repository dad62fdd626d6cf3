/*
 * Starts an automatic slideshow from the page the pager is showing. It closes the dialog, hides
 * the bottom menu and toolbar, sets the timer flag, and schedules a SlideShowRunnable on a new
 * Handler.
 */
package app.slideshow;

import android.os.Handler;
import android.view.View;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class PlayButtonListener implements View.OnClickListener {
    public final lllfffggg_SlideShowActivity activity;

    public PlayButtonListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slideDialog.dismiss();
        activity.slideTimerActive = true;
        activity.bottomMenu.setVisibility(View.GONE);
        activity.toolbar.setVisibility(View.GONE);
        activity.controlsHidden = true;
        // One-element array so SlideShowRunnable can advance the shared page counter in place
        // between its runs; the first run, 200 ms later, shows this same page again.
        int[] index = {activity.viewPager.getCurrentItem()};
        activity.handler = new Handler();
        activity.slideRunnable = new SlideShowRunnable(activity, index);
        activity.handler.postDelayed(activity.slideRunnable, 200);
    }
}
