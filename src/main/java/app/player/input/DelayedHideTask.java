package app.player.input;

import android.view.View;

/**
 * Hides the controls and the seek text once a tap or a drag is over.
 */
public class DelayedHideTask implements Runnable {
    public final VideoPlayerView playerHost;

    public DelayedHideTask(VideoPlayerView playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public void run() {
        playerHost.playerView.hideController();
        playerHost.seekText.setVisibility(View.GONE);
    }
}
