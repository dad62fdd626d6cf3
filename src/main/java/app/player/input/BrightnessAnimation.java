package app.player.input;

/**
 * A brightness change animated by BrightnessAnimatorListener on target.
 */
public class BrightnessAnimation {
    public final VideoPlayerView target;

    public BrightnessAnimation(VideoPlayerView target) {
        this.target = target;
    }
}
