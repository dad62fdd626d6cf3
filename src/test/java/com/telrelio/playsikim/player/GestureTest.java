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

/** Touch gestures on the player (a 1200 x 800 px screen, so the overlay bars run to 600). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h800dp-mdpi")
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
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    VideoPlayerView view() {
        return (VideoPlayerView) activity.controller;
    }

    @Test
    public void horizontalDragSeeksOnRelease() {
        touch(MotionEvent.ACTION_DOWN, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 700, 301);
        // 600 px of a 1200 px width: a clip of up to a minute spans the width, so half of 2 s
        TextView info = activity.findViewById(R.id.forward_backward_text);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("00:01 [+00:01]", info.getText().toString());
        assertEquals(1000, activity.touchListener.seekDelta, 0);
        long target = (long) activity.touchListener.seekTarget;
        touch(MotionEvent.ACTION_UP, 700, 301);
        assertEquals(target, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void seekTargetIsKeptInsideTheVideo() {
        player.seekTo(1500);
        activity.touchListener.seekBy(1, 1200);
        assertEquals(0, activity.touchListener.seekTarget, 0);
        assertEquals(-1500, activity.touchListener.seekDelta, 0);
        activity.touchListener.seekBy(2, 1200);
        assertEquals(2000, activity.touchListener.seekTarget, 50);
    }

    @Test
    public void verticalDragOnTheRightSetsTheVolumeAndTheButtonMutes() {
        assertEquals(600, view().progressMax);
        touch(MotionEvent.ACTION_DOWN, 900, 700);
        touch(MotionEvent.ACTION_MOVE, 901, 300);
        // 400 of 600 is two thirds of the maximum volume
        int volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 2 / 3;
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, view().volumeLayout.getVisibility());
        // the volume button mutes, and restores the level the drag set
        activity.findViewById(R.id.iv_volume).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.findViewById(R.id.iv_volume).performClick();
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void verticalDragOnTheLeftSetsAndKeepsTheBrightness() {
        touch(MotionEvent.ACTION_DOWN, 100, 500);
        touch(MotionEvent.ACTION_MOVE, 101, 350);
        // restored at 0.5 (300 of 600), then raised by 150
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
