package com.telrelio.playsikim.player;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.android.exoplayer2.Player;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_GetPermission;
import com.telrelio.playsikim.UI.lllfffggg_PlayerService;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import app.player.MediaInfo;
import data.VideoListStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating player: the overlay permission, the popup window, and back to full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp-mdpi")
public class PopupPlayerTest {
    ActivityController<lllfffggg_VideoPlayActivity> controller;

    @After
    public void tearDown() {
        if (lllfffggg_VideoPlayActivity.player != null) {
            controller.pause().stop().destroy();
        }
    }

    Intent tapPopupButton() throws Exception {
        controller = PlayerFiles.open(1, PlayerFiles.item(PlayerFiles.clip("a.mp4"), 0),
                PlayerFiles.item(PlayerFiles.clip("b.mp4"), 0));
        controller.get().findViewById(R.id.iv_pip).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void popupPlaysTheListMovesAndGoesBackToFullScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Intent start = tapPopupButton();
        assertEquals(lllfffggg_PlayerService.class.getName(), start.getComponent().getClassName());
        ServiceController<lllfffggg_PlayerService> popup = Robolectric.buildService(lllfffggg_PlayerService.class, start)
                .create().startCommand(0, 1);
        lllfffggg_PlayerService service = popup.get();
        PlayerFiles.runUntil(() -> service.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(2, service.videoList.size());
        assertEquals(1, service.player.getCurrentWindowIndex());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
        assertEquals(service.screenHeight / 2, window.y);

        int x = window.x;
        int y = window.y;
        service.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(x + 30, window.x);
        assertEquals(y + 20, window.y);

        PlayerFiles.runUntil(() -> service.player.getCurrentPosition() >= 300);
        service.popupView.findViewById(R.id.iv_full_screen).performClick();
        Intent full = shadowOf(service).getNextStartedActivity();
        assertEquals(lllfffggg_VideoPlayActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(1, full.getIntExtra("key_current", -1));
        assertTrue(VideoListStore.readVideoList(service).matches(".*\"position\":[1-9]\\d{2,}.*"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // as the system does for a service that stopped itself; this releases its player
        popup.destroy();
    }

    @Test
    public void popupDraggedPastTheBottomStopsAtTheBottomEdge() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<lllfffggg_PlayerService> popup = Robolectric.buildService(lllfffggg_PlayerService.class,
                tapPopupButton()).create().startCommand(0, 1);
        lllfffggg_PlayerService service = popup.get();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
        service.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 5000, 0));
        assertEquals(service.screenHeight - 2 * window.height, window.y);
        popup.destroy();
    }

    @Test
    public void withoutOverlayPermissionItIsAskedForFirst() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        tapPopupButton();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(lllfffggg_GetPermission.class.getName(), ask.getComponent().getClassName());
        assertEquals(1, ask.getIntExtra("key_current", -1));

        ActivityController<lllfffggg_GetPermission> permission =
                Robolectric.buildActivity(lllfffggg_GetPermission.class, ask).setup();
        permission.get().findViewById(R.id.get_permission).performClick();
        Intent settings = shadowOf(permission.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(permission.get()).receiveResult(settings, Activity.RESULT_OK, null);
        Intent start = shadowOf(permission.get()).getNextStartedService();
        assertEquals(lllfffggg_PlayerService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("key_current", -1));
        assertEquals("Movies", ((MediaInfo) start.getParcelableExtra("intent_video_album")).path);
        assertTrue(permission.get().isFinishing());
    }
}
