package app.player.input;

/**
 * Hides the player controls that a double or single tap showed.
 */
public class HideControlsTask implements Runnable {
    public final VideoPlayerView playerHost;

    public HideControlsTask(VideoPlayerView playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public void run() {
        playerHost.playerView.hideController();
    }
}
