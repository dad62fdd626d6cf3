/*
 * One-shot layout listener that stores the player view's measured size on the player service once
 * layout has happened.
 */
package app.player;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.telrelio.playsikim.UI.lllfffggg_PlayerService;

public class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final lllfffggg_PlayerService playerService;

    public PlayerLayoutListener(lllfffggg_PlayerService service) {
        playerService = service;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the measurement happen only once, since global layout fires
        // again on every later layout pass.
        playerService.playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // playerWidth receives the measured width and playerHeight the measured height, both in
        // pixels.
        playerService.playerWidth = playerService.playerView.getMeasuredWidth();
        playerService.playerHeight = playerService.playerView.getMeasuredHeight();
        Log.d("Player W and H ", playerService.playerWidth + " " + playerService.playerHeight);
    }
}
