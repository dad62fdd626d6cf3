/*
 * Robolectric tests that drive the video player activity through its lifecycle controller, click
 * its views by ID and then check the shared static `player` together with the activity's static
 * fields (`currentIndex`, `videoList`, `lockVisibleButton`), the default SharedPreferences and
 * VideoListStore. Most tests start from `openTwo`, which opens a two-clip playlist and waits until
 * the player reports STATE_READY. Only after that wait do window index, duration and track checks
 * read loaded media. Each test assigns `controller` and `activity` itself, and `tearDown` uses
 * `controller` to run the activity through pause, stop and destroy.
 */
package com.telrelio.playsikim.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.Player;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import data.RecentVideoStore;
import data.VideoListStore;

import static com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen: playlist, controls, panels, Back and errors. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    /**
     * Set by each test; tearDown reads it, so a test that never builds an activity leaves it null
     * and skips the lifecycle calls.
     */
    ActivityController<lllfffggg_VideoPlayActivity> controller;
    lllfffggg_VideoPlayActivity activity;

    @After
    public void tearDown() {
        // Both conditions must hold: no lifecycle calls run without a built controller or while
        // the static player is null.
        if (controller != null && lllfffggg_VideoPlayActivity.player != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Item 0 is a.mp4 starting at 0 ms and item 1 is b.mp4 starting at `position`, so `position`
     * only matters when `current` is 1; openTwo(1, 1500) starts on b.mp4 at 1.5 s.
     */
    void openTwo(int current, long position) throws Exception {
        controller = PlayerFiles.open(current, PlayerFiles.item(PlayerFiles.clip("a.mp4"), 0),
                PlayerFiles.item(PlayerFiles.clip("b.mp4"), position));
        activity = controller.get();
        // Without this wait, later checks on duration, window index or tracks could run before the
        // media has loaded.
        PlayerFiles.runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
    }

    void click(int id) {
        // performClick runs the view's click listener at once on the test thread, so the
        // assertions that follow see its effect.
        activity.findViewById(id).performClick();
    }

    @Test
    public void opensThePlaylistAtTheChosenItemAndPosition() throws Exception {
        // Start on the second item, 1.5 s in.
        openTwo(1, 1500);
        assertEquals(1, player.getCurrentWindowIndex());
        // At least 1500 rather than exactly, because playback is already running from the start
        // position.
        assertTrue(player.getCurrentPosition() >= 1500);
        // The delta of 100 accepts any duration from 1900 to 2000 to 2100 ms for the clip.
        assertEquals(2000, player.getDuration(), 100);
        assertTrue(player.getPlayWhenReady());
        assertEquals("b.mp4", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void nextOnTheLastItemToastsAndPreviousGoesBack() throws Exception {
        openTwo(1, 0);
        click(R.id.exo_next);
        // Next on the last item shows this toast and leaves the window index at 1.
        assertEquals("This song is last in your playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, player.getCurrentWindowIndex());
        click(R.id.exo_prev);
        // Previous updates both the activity's static index and the player window.
        assertEquals(0, lllfffggg_VideoPlayActivity.currentIndex);
        assertEquals(0, player.getCurrentWindowIndex());
        // From index 0, Next advances normally, so the toast case is specific to the last item.
        click(R.id.exo_next);
        assertEquals(1, player.getCurrentWindowIndex());
    }

    @Test
    public void speedPanelSetsThePlayerSpeed() throws Exception {
        openTwo(0, 0);
        click(R.id.tv_speed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_speed).getVisibility());
        TextView percent = activity.findViewById(R.id.tv_percent);
        assertEquals("1.0x", percent.getText().toString());
        ((SeekBar) activity.findViewById(R.id.seekbar_speed)).setProgress(3);
        assertEquals("2.5x", percent.getText().toString());
        assertEquals(2.5f, player.getPlaybackParameters().speed, 0.001f);
        click(R.id.iv_close_speed);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_speed).getVisibility());
    }

    @Test
    public void loopOneRepeatsTheCurrentVideo() throws Exception {
        openTwo(0, 0);
        // Each click toggles between REPEAT_MODE_ONE and REPEAT_MODE_OFF.
        click(R.id.cb_loop_one);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        click(R.id.cb_loop_one);
        assertEquals(Player.REPEAT_MODE_OFF, player.getRepeatMode());
    }

    @Test
    public void cropAndLockToggleTheView() throws Exception {
        openTwo(0, 0);
        click(R.id.iv_crop_strech);
        // 4 is ExoPlayer's RESIZE_MODE_ZOOM and 0 is RESIZE_MODE_FIT, so the button toggles
        // between zoom and fit.
        assertEquals(4, activity.playerView.getResizeMode());
        click(R.id.iv_crop_strech);
        assertEquals(0, activity.playerView.getResizeMode());
        // Locking disables the controller and shows the separate static unlock button, which the
        // next click uses to restore it.
        click(R.id.iv_lock_unlock);
        assertFalse(activity.playerView.getUseController());
        assertEquals(View.VISIBLE, lllfffggg_VideoPlayActivity.lockVisibleButton.getVisibility());
        click(R.id.iv_lock_visible);
        assertTrue(activity.playerView.getUseController());
        // From the default state, the orientation button requests landscape.
        click(R.id.iv_orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void withBackgroundPlayTheVideoPlaysOnWhenTheAppIsLeft() throws Exception {
        openTwo(0, 0);
        click(R.id.iv_background_play);
        // The activity is paused and stopped but not destroyed, so the test can check that the
        // player is still playing.
        controller.pause().stop();
        assertTrue(player.isPlaying());
        controller.destroy();
    }

    @Test
    public void backSavesTheRecentVideoForTheFolderScreen() throws Exception {
        openTwo(1, 500);
        // Wait until playback has passed 800 ms, so the saved progress is provably taken after the
        // 500 ms start.
        PlayerFiles.runUntil(() -> player.getCurrentPosition() >= 800);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(Uri.fromFile(new File(PlayerFiles.root(), "b.mp4")).toString(), prefs.getString("videoUri", null));
        assertEquals("b.mp4", prefs.getString("videoName", null));
        long position = prefs.getLong("recentprogress", -1);
        assertTrue(position >= 800);
        assertEquals(2000, prefs.getLong("tduration", -1), 100);
        // The JSON playlist must hold the same position that was written to `recentprogress`, so
        // both stores agree.
        assertTrue(VideoListStore.readVideoList(activity).contains("\"position\":" + position));
    }

    @Test
    public void aVideoOpenedFromAnotherAppGoesToTheFoldersOnBack() throws Exception {
        // Resetting the singleton and seeding a `videoUri` of "old" let the last assertion prove
        // that Back removes the key.
        RecentVideoStore.instance = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("videoUri", "old").commit();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(PlayerFiles.clip("a.mp4")));
        view.setClass(RuntimeEnvironment.getApplication(), lllfffggg_VideoPlayActivity.class);
        PlayerFiles.holdClockWhileDrawing();
        // An ACTION_VIEW intent with a file URI stands for a video opened from another app, with
        // no playlist extras.
        controller = Robolectric.buildActivity(lllfffggg_VideoPlayActivity.class, view).setup();
        activity = controller.get();
        PlayerFiles.runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        // The browse button is hidden when there is no playlist to browse.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_browse).getVisibility());
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(lllfffggg_FolderListingActivity.class.getName(), next.getComponent().getClassName());
        // The folder screen is started with `is_from_deep` set, instead of the activity simply
        // finishing.
        assertTrue(next.getBooleanExtra("is_from_deep", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("videoUri"));
    }

    @Test
    public void backClosesAnOpenPanelFirst() throws Exception {
        openTwo(0, 0);
        // Opening settings shows the menu panel, which Back must close before it closes the
        // screen.
        click(R.id.iv_settings);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.menu_video_play).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBrokenFileShowsTheAlertAndOkCloses() throws Exception {
        File broken = new File(PlayerFiles.root(), "broken.mp4");
        PlayerFiles.root().mkdirs();
        // Plain text bytes with an .mp4 name make the player fail while loading.
        Files.write(broken.toPath(), "not a video".getBytes());
        controller = PlayerFiles.open(0, PlayerFiles.item(broken, 0));
        activity = controller.get();
        // The alert is posted asynchronously after the error, so wait until the latest dialog is a
        // MaterialDialog.
        PlayerFiles.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alert !", dialog.builder.title.toString());
        dialog.getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        // Run pending main-looper tasks so the finish triggered by OK takes effect before the
        // check.
        PlayerFiles.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkStreamReplacesThePlaylist() throws Exception {
        openTwo(1, 0);
        click(R.id.tv_network);
        EditText url = activity.findViewById(R.id.ed_network_stream);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_network).getVisibility());
        // The stream box is prefilled with the current item's title.
        assertEquals("b.mp4", url.getText().toString());
        String stream = Uri.fromFile(new File(PlayerFiles.root(), "a.mp4")).toString();
        url.setText(stream);
        click(R.id.tv_ok);
        // After OK the playlist holds only the typed URL, so the static list has one item at index
        // 0 and the player timeline has one window.
        assertEquals(1, lllfffggg_VideoPlayActivity.videoList.size());
        assertEquals(0, lllfffggg_VideoPlayActivity.currentIndex);
        assertTrue(VideoListStore.readVideoList(activity).contains(stream));
        PlayerFiles.runUntil(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(0, player.getCurrentWindowIndex());
        assertEquals(1, player.getCurrentTimeline().getWindowCount());
    }

    @Test
    public void browsePanelListsThePlaylistAndPlaysTheTappedRow() throws Exception {
        openTwo(0, 0);
        click(R.id.iv_browse);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_browse_layout).getVisibility());
        // The count in brackets matches the two playlist items.
        assertEquals("Movies ( 2 )", ((TextView) activity.findViewById(R.id.tv_folder_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.browse_list);
        // Robolectric does no layout pass here, so the list is measured and laid out by hand;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b.mp4", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());
        row.findViewById(R.id.linear_video_content).performClick();
        // Tapping row 1 seeks the player to window 1, marks that item selected and updates the
        // title.
        assertEquals(1, player.getCurrentWindowIndex());
        assertTrue(lllfffggg_VideoPlayActivity.videoList.get(1).selected);
        assertEquals("b.mp4", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.video_browse_layout).getVisibility());
    }

    @Test
    public void audioTrackDialogSetsThePreferredLanguageOrDisablesAudio() throws Exception {
        openTwo(0, 0);
        // Track info arrives after READY; the map holds a "Disabled" entry plus the clip's single
        // English track.
        PlayerFiles.runUntil(() -> activity.audioTracks != null && activity.audioTracks.size() == 2);
        assertEquals("[Disabled, Audio track #1 - English]", activity.audioTracks.keySet().toString());
        click(R.id.menu_audiotrack);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 selects the English track, which sets `en` as the preferred audio language.
        dialog.selectedIndex = 1;
        dialog.getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        PlayerFiles.idle();
        assertEquals("[en]", activity.trackSelector.getParameters().preferredAudioLanguages.toString());
        click(R.id.menu_audiotrack);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 0 is "Disabled", which turns off renderer 1, the audio renderer in this assertion.
        dialog.selectedIndex = 0;
        dialog.getButton(MaterialDialog.BUTTON_POSITIVE).performClick();
        PlayerFiles.idle();
        assertTrue(activity.trackSelector.getParameters().getRendererDisabled(1));
    }

    @Test
    public void nightModeMoreButtonsAndControllerToggleTheirLayers() throws Exception {
        openTwo(0, 0);
        activity.onVisibilityChange(View.VISIBLE);
        // With the controller visible, the subtitles sit 140 dp from the bottom; when it hides
        // they drop to 50 dp. dpToPx keeps the comparison valid at any screen density.
        assertEquals(activity.dpToPx(140), ((ViewGroup.MarginLayoutParams) activity.subTitleView.getLayoutParams()).bottomMargin);
        activity.onVisibilityChange(View.GONE);
        assertEquals(activity.dpToPx(50), ((ViewGroup.MarginLayoutParams) activity.subTitleView.getLayoutParams()).bottomMargin);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_close).getVisibility());
        // Each click toggles the night-mode layer between VISIBLE and GONE.
        click(R.id.darkmode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nightmodebtn).getVisibility());
        click(R.id.darkmode);
        assertEquals(View.GONE, activity.findViewById(R.id.nightmodebtn).getVisibility());
        click(R.id.allfuncti);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allfunlayout).getVisibility());
    }
}
