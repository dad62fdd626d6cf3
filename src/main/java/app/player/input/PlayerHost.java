package app.player.input;

/**
 * The controller the gesture listener drives. VideoPlayerView is the one implementation; the
 * listener casts to it for every member.
 */
public interface PlayerHost {
}
