/*
 * Runnable that logs the lock state, hides the static lock button completely with no space kept,
 * and puts the activity's touchListener back on the player view.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

public class RestoreTouchTask implements Runnable {
    public final lllfffggg_VideoPlayActivity activity;

    public RestoreTouchTask(lllfffggg_VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("llllllllllll","lock::::::::222222::::"+activity.screenLocked);
        lllfffggg_VideoPlayActivity.lockVisibleButton.setVisibility(View.GONE);
        activity.playerView.setOnTouchListener(activity.touchListener);
    }
}
