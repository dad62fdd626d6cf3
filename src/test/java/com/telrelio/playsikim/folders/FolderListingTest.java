/*
 * Tests the folder listing screen over videos registered by MediaFiles: two in Movies and one in
 * camera. Folder rows come in by name with their video count, and a tap opens the folder's paths
 * with a.mp4 first. The recent-video card is fed by RecentVideoStore, which leavePlayerInA fills
 * the way the player would. The card tests cover its labels, hiding once the record is cleared,
 * resuming through a one-item playlist in VideoListStore, and sharing from its popup menu. folders
 * waits for the asynchronous adapter and lays the list out so that rows can be read.
 */
package com.telrelio.playsikim.folders;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.AllVideoActictivity.lllfffggg_SubListingActivity;
import com.telrelio.playsikim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.player.MediaInfo;
import app.player.VideoItem;
import data.RecentVideoStore;
import data.VideoListStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderListingTest {
    MediaFiles media;
    /**
     * Kept because the recent-video tests store this file's path.
     */
    File a;

    @Before
    public void setUp() throws Exception {
        // The store is a static singleton, and dropping it keeps a record saved by an earlier test
        // from reaching this one.
        RecentVideoStore.instance = null;
        media = new MediaFiles();
        media.video("Movies", "b.mp4", 60000, 640, 360, 2000, 1000);
        a = media.video("Movies", "a.mp4", 90000, 1280, 720, 3000, 2000);
        media.video("camera", "c.mp4", 5000, 320, 240, 1000, 3000);
    }

    static RecyclerView folders(lllfffggg_FolderListingActivity activity) throws InterruptedException {
        // The adapter is set once loading finishes, so the helper polls until it exists.
        MediaFiles.idleUntil(() -> activity.adapter != null);
        RecyclerView list = activity.findViewById(R.id.expandablelistview);
        // Measuring and laying out at 1080 by 1920 makes the list bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void foldersAreListedByNameWithTheirVideoCount() throws Exception {
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        RecyclerView list = folders(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // A case-sensitive ascending sort would put Movies first, since M sorts before c; the
        // expected order rules that out.
        assertEquals("camera", text(list, 0, R.id.parent_txt));
        assertEquals("1", text(list, 0, R.id.videocount));
        assertEquals("Movies", text(list, 1, R.id.parent_txt));
        assertEquals("2", text(list, 1, R.id.videocount));
    }

    @Test
    public void tappingAFolderOpensItsVideosNewestFirst() throws Exception {
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        RecyclerView list = folders(activity);
        // Row 1 is Movies, and its folderitenvi view takes the tap.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.folderitenvi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(lllfffggg_SubListingActivity.class.getName(), next.getComponent().getClassName());
        // The key extra holds the folder's paths, and a.mp4 comes first although b.mp4 was
        // registered before it.
        ArrayList<String> paths = (ArrayList<String>) next.getSerializableExtra("key");
        assertEquals(2, paths.size());
        assertEquals(media.root + "/Movies/a.mp4", paths.get(0));
    }

    /** What the player stores when it is left a quarter into a.mp4. */
    void leavePlayerInA() {
        VideoItem item = new VideoItem();
        item.path = a.getPath();
        item.title = "a.mp4";
        item.duration = 90000;
        // 22500 of 90000 ms is a quarter, which the card shows as 25%.
        item.position = 22500;
        item.width = "1280";
        item.height = "720";
        item.size = 3000;
        // Saved before the screen is built, so the screen finds it when it is set up.
        RecentVideoStore.getInstance(RuntimeEnvironment.getApplication()).saveLastVideo(item);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void recentCardShowsTheLastVideoLeftInThePlayer() throws Exception {
        leavePlayerInA();
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recentvideolay).getVisibility());
        assertEquals("a.mp4", text(activity, R.id.tv_video_title));
        // 90000 ms is 90 s, or 1 minute 30 seconds, shown as mm:ss with no hour part.
        assertEquals("01:30", text(activity, R.id.tv_video_duration));
        // 3000 bytes / 1024 = 2.9297, shown with two decimals.
        assertEquals("2.93 KB", text(activity, R.id.tv_size));
        assertEquals("1280X720", text(activity, R.id.tv_dimension));
        // 22500 * 100 / 90000 = 25, both as text and as progress.
        assertEquals("25%", text(activity, R.id.tv_per));
        assertEquals(25, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void recentCardIsHiddenOnceTheRecordIsCleared() throws Exception {
        leavePlayerInA();
        // Saving null clears the record.
        RecentVideoStore.getInstance(RuntimeEnvironment.getApplication()).saveLastVideo(null);
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.recentvideolay).getVisibility());
    }

    @Test
    public void tappingTheRecentCardResumesItInThePlayer() throws Exception {
        leavePlayerInA();
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        activity.findViewById(R.id.recentvideolay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(lllfffggg_VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player opens at index 0 of a one-item playlist whose album path is Recent Videos.
        assertEquals(0, play.getIntExtra("key_current", -1));
        assertEquals("Recent Videos", ((MediaInfo) play.getParcelableExtra("intent_video_album")).path);
        // The playlist travels as JSON in VideoListStore and is read back here with Gson.
        ArrayList<VideoItem> playlist = new Gson().fromJson(VideoListStore.readVideoList(activity),
                new TypeToken<ArrayList<VideoItem>>() {}.getType());
        assertEquals(1, playlist.size());
        assertEquals(a.getPath(), playlist.get(0).path);
        assertEquals("a.mp4", playlist.get(0).title);
        // The saved position travels with the item, so playback can pick up at 22500 ms.
        assertEquals(22500, playlist.get(0).position);
    }

    @Test
    public void recentCardMenuSharesTheFileThroughTheFileProvider() throws Exception {
        leavePlayerInA();
        lllfffggg_FolderListingActivity activity = Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
        // The card's settings icon opens a popup, and its share item is triggered directly.
        activity.findViewById(R.id.iv_settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // A content URI on the app's provider authority, not a file path.
        assertEquals(Uri.parse("content://com.telrelio.playsikim.provider/external/media/Movies/a.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open that URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
