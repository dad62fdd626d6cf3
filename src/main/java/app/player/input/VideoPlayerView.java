package app.player.input;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telrelio.playsikim.R;

import util.TimeFormatter;

/**
 * The player screen's gesture controller: seeking, the music-stream volume and the window
 * brightness, with their overlays inside contentView.
 */
public class VideoPlayerView implements PlayerHost {
    /** A tap on the forward or rewind button moves this many ms. */
    public static final long SEEK_STEP_MS = 10000;

    public final Activity context;
    public final View contentView;
    public final TextView seekText;
    public final PlayerControl player;
    public final PlayerView playerView;
    /** The toolbar's volume button (iv_volume). */
    public final ImageButton muteIcon;
    public final DefaultTimeBar timeBar;
    public final View volumeLayout;
    public final View brightnessLayout;
    /** The big icons shown in the overlays while dragging. */
    public final ImageView volumeIcon;
    public final ImageView brightnessIcon;
    public final ProgressBar volumeProgressBar;
    public final ProgressBar brightnessProgressBar;
    /** The maximum of both overlay bars; the player screen sets it from its size. */
    public int progressMax = 100;
    public final AudioManager audioManager;
    public final VolumeController volumeController;
    public final int maxVolume;
    public int volume;
    /** The last volume above 0, restored when the volume button unmutes. */
    public int lastVolume;

    public VideoPlayerView(Activity activity, View contentView, View seekText, SimpleExoPlayer player,
                           PlayerView playerView, ImageButton muteIcon, DefaultTimeBar timeBar) {
        this.context = activity;
        this.contentView = contentView;
        this.seekText = (TextView) seekText;
        this.player = new PlayerControl(player);
        this.playerView = playerView;
        this.muteIcon = muteIcon;
        this.timeBar = timeBar;
        volumeLayout = contentView.findViewById(R.id.ll_volume);
        brightnessLayout = contentView.findViewById(R.id.ll_brightness);
        volumeIcon = contentView.findViewById(R.id.iv_volume_level);
        brightnessIcon = contentView.findViewById(R.id.iv_brightness_level);
        volumeProgressBar = contentView.findViewById(R.id.pb_volume);
        brightnessProgressBar = contentView.findViewById(R.id.pb_brightness);
        volumeProgressBar.setMax(progressMax);
        brightnessProgressBar.setMax(progressMax);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        volumeController = new VolumeController(audioManager);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        lastVolume = volume;
    }

    public long getDuration() {
        return player.exoPlayer.getDuration();
    }

    /** Ends a drag: the player jumps to position and plays on as before the drag. */
    public void seekTo(long position) {
        player.exoPlayer.seekTo(position);
        player.setSeeking(false);
    }

    public void seekForward() {
        long duration = getDuration();
        long target = player.getCurrentPosition() + SEEK_STEP_MS;
        player.exoPlayer.seekTo(duration > 0 ? Math.min(target, duration) : target);
    }

    public void seekBackward() {
        player.exoPlayer.seekTo(Math.max(player.getCurrentPosition() - SEEK_STEP_MS, 0));
    }

    /** Shows the controls with the time bar at the player's position. */
    public void refreshControls() {
        timeBar.setPosition(player.getCurrentPosition());
        playerView.showController();
    }

    /** Shows the position after a forward or rewind tap for a second. */
    public void showSeekText() {
        showSeekInfo(TimeFormatter.format(player.getCurrentPosition(), false));
        seekText.removeCallbacks(hideSeekText);
        seekText.postDelayed(hideSeekText, 1000);
    }

    public void showSeekInfo(String text) {
        seekText.setText(text);
        seekText.setVisibility(View.VISIBLE);
    }

    public final Runnable hideSeekText = new Runnable() {
        @Override
        public void run() {
            seekText.setVisibility(View.GONE);
        }
    };

    /** Sets this window's brightness, 0 (dark) to 1 (full). */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.screenBrightness = Math.max(0.01f, Math.min(brightness, 1f));
        context.getWindow().setAttributes(attributes);
    }

    public void applyBrightness(Float brightness) {
        setBrightness(brightness);
    }

    /**
     * The player as the drag gestures see it: while seeking it is paused, and it plays on after the
     * seek if it was playing before.
     */
    public static class PlayerControl {
        public final SimpleExoPlayer exoPlayer;
        public boolean seeking;
        public boolean resumeAfterSeek;

        public PlayerControl(SimpleExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
        }

        public void setSeeking(boolean seeking) {
            if (seeking && !this.seeking) {
                resumeAfterSeek = exoPlayer.getPlayWhenReady();
                exoPlayer.setPlayWhenReady(false);
            } else if (!seeking && this.seeking && resumeAfterSeek) {
                exoPlayer.setPlayWhenReady(true);
            }
            this.seeking = seeking;
        }

        public long getCurrentPosition() {
            return exoPlayer.getCurrentPosition();
        }
    }

    /** Sets the music stream's volume, remembering the last audible level. */
    public class VolumeController {
        public final AudioManager audioManager;

        public VolumeController(AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        public void setVolume(int level) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
            volume = level;
            if (level > 0) {
                lastVolume = level;
            }
        }
    }
}
