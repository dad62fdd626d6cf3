package com.telrelio.playsikim.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.player.input.VideoPlayerView;

import static com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Touch gestures on the player (a 400 x 800 px screen, so the overlay bars run to 300). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class GestureTest {
    ActivityController<lllfffggg_VideoPlayActivity> controller;
    lllfffggg_VideoPlayActivity activity;
    AudioManager audio;
    long time;

    @Before
    public void setUp() throws Exception {
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        controller = PlayerFiles.open(0, PlayerFiles.item(PlayerFiles.clip("a.mp4"), 0));
        activity = controller.get();
        PlayerFiles.runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        player.setPlayWhenReady(false);
        time = SystemClock.uptimeMillis();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    void touch(int action, float x, float y) {
        time += 60;
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        System.out.println("DEBUG dispatch=" + activity.playerView.dispatchTouchEvent(e) + " enabled=" + activity.playerView.isEnabled() + " attached=" + activity.playerView.isAttachedToWindow());
    }

    VideoPlayerView view() {
        return (VideoPlayerView) activity.controller;
    }

    @Test
    public void horizontalDragSeeksOnRelease() {
        touch(MotionEvent.ACTION_DOWN, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 112, 301);
        // 12 px of a 400 px width at 60 s per width
        System.out.println("DEBUG scrolling=" + activity.touchListener.scrolling + " adjusting=" + activity.touchListener.adjusting + " target=" + activity.touchListener.seekTarget + " width=" + view().contentView.getWidth() + " text=" + ((TextView) activity.findViewById(R.id.forward_backward_text)).getText());
        TextView info = activity.findViewById(R.id.forward_backward_text);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("00:01 [+00:01]", info.getText().toString());
        assertEquals(1800, activity.touchListener.seekDelta, 0);
        long target = (long) activity.touchListener.seekTarget;
        touch(MotionEvent.ACTION_UP, 112, 301);
        assertEquals(target, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void seekTargetIsKeptInsideTheVideo() {
        player.seekTo(1500);
        activity.touchListener.seekBy(1, 100);
        assertEquals(0, activity.touchListener.seekTarget, 0);
        assertEquals(-1500, activity.touchListener.seekDelta, 0);
        activity.touchListener.seekBy(2, 100);
        assertEquals(2000, activity.touchListener.seekTarget, 50);
    }

    @Test
    public void verticalDragOnTheRightSetsTheVolume() {
        assertEquals(300, view().progressMax);
        touch(MotionEvent.ACTION_DOWN, 300, 500);
        touch(MotionEvent.ACTION_MOVE, 301, 400);
        // 100 of 300 is a third of the maximum volume
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, view().volumeLayout.getVisibility());
    }

    @Test
    public void verticalDragOnTheLeftSetsAndKeepsTheBrightness() {
        touch(MotionEvent.ACTION_DOWN, 100, 500);
        touch(MotionEvent.ACTION_MOVE, 101, 425);
        // restored at 0.5 (150 of 300), then raised by 75
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(0.75f, PreferenceManager.getDefaultSharedPreferences(activity)
                .getFloat("last_brightness", 0), 0.001f);
    }

    @Test
    public void doubleTapOnTheSidesSeeksAndForwardButtonSkips() {
        player.seekTo(1500);
        touch(MotionEvent.ACTION_DOWN, 50, 300);
        touch(MotionEvent.ACTION_UP, 50, 300);
        touch(MotionEvent.ACTION_DOWN, 50, 300);
        touch(MotionEvent.ACTION_UP, 50, 300);
        assertEquals(0, player.getCurrentPosition());
        activity.findViewById(R.id.exo_ffwd_new).performClick();
        assertEquals(2000, player.getCurrentPosition(), 50);
    }
}
