/*
 * Runnable that logs the activity's screenLocked state and makes the static lock button invisible,
 * so the button disappears but keeps its space in the layout.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

public class HideLockOverlayTask implements Runnable {
    public final lllfffggg_VideoPlayActivity activity;

    public HideLockOverlayTask(lllfffggg_VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("llllllllllll", "lock:::::::333333:::::" + activity.screenLocked);
        lllfffggg_VideoPlayActivity.lockVisibleButton.setVisibility(View.INVISIBLE);
    }
}
