package app.ads;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the player message dispatcher of its ExoPlayer copy. */
public class MessageDispatcher {
    public static void deliver(PlayerMessage message) throws ExoPlaybackException {
    }
}
