/*
 * Drives the all-videos screen and the moves between the folder screen, the all-videos screen, the
 * gallery and the drawer. Each test writes three videos whose names, modification times and sizes
 * give different orders. The list loads off the main thread, so the tests poll the fragment's
 * adapter paths while the main looper idles. They check the default newest-first order, reloading
 * after recreation, each sort item with its saved preference, search, the tab and drawer links and
 * the back key.
 */
package com.telrelio.playsikim.folders;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_VideoListingActivity;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The all-videos tab and the navigation between the tabs and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListingTest {
    /**
     * A fresh set of files for each test.
     */
    MediaFiles media;

    @Before
    public void setUp() throws Exception {
        media = new MediaFiles();
        // names, dates and sizes each give a different order
        media.video("Movies", "a.mp4", 1000, 64, 64, 2000, 3000);
        media.video("camera", "b.mp4", 1000, 64, 64, 3000, 1000);
        media.video("Movies", "c.mp4", 1000, 64, 64, 1000, 2000);
    }

    lllfffggg_FolderListingActivity folders() {
        return Robolectric.buildActivity(lllfffggg_FolderListingActivity.class).setup().get();
    }

    /** The folder screen's "all videos" tab, and the screen it opens. */
    ActivityController<lllfffggg_VideoListingActivity> allVideosScreen() throws Exception {
        lllfffggg_FolderListingActivity folders = folders();
        // The tab starts the all-videos screen, and the folder screen stays open behind it.
        folders.findViewById(R.id.nav_allvideo).performClick();
        Intent intent = shadowOf(folders).getNextStartedActivity();
        assertEquals(lllfffggg_VideoListingActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(folders.isFinishing());
        // Returns the controller rather than the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(lllfffggg_VideoListingActivity.class, intent).setup();
    }

    lllfffggg_VideoListingActivity allVideos() throws Exception {
        return allVideosScreen().get();
    }

    static List<String> names(lllfffggg_VideoListingActivity activity) {
        List<String> names = new ArrayList<>();
        // Strips each adapter path down to its file name, in adapter order.
        for (String path : activity.listFragment.adapter.paths) names.add(path.substring(path.lastIndexOf('/') + 1));
        return names;
    }

    static void waitFor(lllfffggg_VideoListingActivity activity, String... names) throws Exception {
        // listFragment may still be null before it attaches, so it is checked before the names are
        // compared with the expected list.
        MediaFiles.idleUntil(() -> activity.listFragment != null && names(activity).equals(Arrays.asList(names)));
    }

    static Toolbar toolbar(android.app.Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    @Test
    public void listsAllVideosNewestFirstInItsFragment() throws Exception {
        lllfffggg_VideoListingActivity activity = allVideos();
        // Newest first: a (3000 s), c (2000 s), b (1000 s).
        waitFor(activity, "a.mp4", "c.mp4", "b.mp4");
        View list = activity.listFragment.getView();
        list.measure(0, 0);
        // A 1920-pixel-high layout fits all three rows, so the child count and row 0's text can be
        // read.
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) list).getChildCount());
        assertEquals("a.mp4", FolderListingTest.text((androidx.recyclerview.widget.RecyclerView) list, 0, R.id.VideoTitleNew));
    }

    @Test
    public void listsAllVideosAgainAfterTheScreenIsCreatedAgain() throws Exception {
        ActivityController<lllfffggg_VideoListingActivity> controller = allVideosScreen();
        waitFor(controller.get(), "a.mp4", "c.mp4", "b.mp4");
        controller.recreate();
        waitFor(controller.get(), "a.mp4", "c.mp4", "b.mp4");
        assertTrue(controller.get().listFragment.isAdded());
    }

    @Test
    public void eachSortItemIsSavedCheckedAndReloadsInItsOrder() throws Exception {
        lllfffggg_VideoListingActivity activity = allVideos();
        // The saved sort_type is each item's index in this array, from 0 to 5.
        int[] items = {R.id.sort_name_asc, R.id.sort_name_dsc, R.id.sort_date_asc, R.id.sort_date_dsc, R.id.sort_size_asc, R.id.sort_size_dsc};
        // Each row of orders is the expected result for the matching item: date ascending b 1000,
        // c 2000, a 3000; size ascending c 1000, a 2000, b 3000; and so on.
        String[][] orders = {{"a.mp4", "b.mp4", "c.mp4"}, {"c.mp4", "b.mp4", "a.mp4"}, {"b.mp4", "c.mp4", "a.mp4"},
                {"a.mp4", "c.mp4", "b.mp4"}, {"c.mp4", "a.mp4", "b.mp4"}, {"b.mp4", "a.mp4", "c.mp4"}};
        for (int i = 0; i < items.length; i++) {
            toolbar(activity).getMenu().performIdentifierAction(items[i], 0);
            waitFor(activity, orders[i]);
            assertEquals(i, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sort_type", -1));
            assertTrue(toolbar(activity).getMenu().findItem(items[i]).isChecked());
        }
    }

    @Test
    public void searchOnSubmitFiltersAndKeepsTheChosenSort() throws Exception {
        lllfffggg_VideoListingActivity activity = allVideos();
        // name descending is index 1, which the last assert checks is still saved after the
        // searches.
        toolbar(activity).getMenu().performIdentifierAction(R.id.sort_name_dsc, 0);
        waitFor(activity, "c.mp4", "b.mp4", "a.mp4");
        toolbar(activity).getMenu().performIdentifierAction(R.id.action_search, 0);
        SearchView search = (SearchView) toolbar(activity).getMenu().findItem(R.id.action_search).getActionView();
        // Setting the text without submitting leaves the list as it was.
        search.setQuery("b.m", false);
        waitFor(activity, "c.mp4", "b.mp4", "a.mp4");
        // Submitting keeps only the names that contain "b.m".
        search.setQuery("b.m", true);
        waitFor(activity, "b.mp4");
        // The capital B matches nothing, so the list empties.
        search.setQuery("B.m", true);
        waitFor(activity);
        // Only b.mp4 contains "b.", yet this two-character query brings back all three files in
        // name-descending order.
        search.setQuery("b.", true);
        waitFor(activity, "c.mp4", "b.mp4", "a.mp4");
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("sort_type", -1));
    }

    @Test
    public void folderTabsOpenTheirScreens() throws Exception {
        lllfffggg_FolderListingActivity folders = folders();
        folders.findViewById(R.id.nav_gallery_tab).performClick();
        // The gallery tab starts the main gallery activity and finishes the folder screen.
        assertEquals(lllfffggg_MainActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
        assertTrue(folders.isFinishing());

        lllfffggg_VideoListingActivity videos = allVideos();
        videos.findViewById(R.id.nav_video_folder_tab).performClick();
        Intent back = shadowOf(videos).getNextStartedActivity();
        assertEquals(lllfffggg_FolderListingActivity.class.getName(), back.getComponent().getClassName());
        // The folder tab brings back the folder screen with CLEAR_TOP and finishes the all-videos
        // screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(videos.isFinishing());
    }

    /** Runs the drawer's slide animation to its end (Robolectric draws no frames). */
    static void settle(DrawerLayout drawer) {
        // 40 steps of 50 ms advance the clock by 2 s. computeScroll moves the drawer's scroller
        // forward on each step.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarOpensTheDrawerAndBackClosesItBeforeLeaving() throws Exception {
        lllfffggg_VideoListingActivity videos = allVideos();
        DrawerLayout drawer = videos.findViewById(R.id.drawer_layout);
        // The toolbar's ImageButton child is its navigation button, and clicking it opens the
        // drawer.
        for (int i = 0; i < toolbar(videos).getChildCount(); i++) {
            if (toolbar(videos).getChildAt(i) instanceof ImageButton) toolbar(videos).getChildAt(i).performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(videos.navigationView));
        // The first back closes the open drawer and keeps the screen.
        videos.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(videos.navigationView));
        assertFalse(videos.isFinishing());
        // The second back, with the drawer shut, starts the folder screen and finishes this one.
        videos.onBackPressed();
        assertEquals(lllfffggg_FolderListingActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(videos.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        lllfffggg_FolderListingActivity folders = folders();
        NavigationView drawer = folders.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_videos, 0);
        // Choosing nav_videos from the folder screen starts no activity, so the queue is empty.
        assertEquals(null, shadowOf(folders).getNextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.nav_allvies, 0);
        assertEquals(lllfffggg_VideoListingActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertEquals(lllfffggg_MainActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
    }
}
