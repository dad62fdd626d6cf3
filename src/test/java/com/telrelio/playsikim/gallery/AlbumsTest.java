/*
 * Drives the gallery's albums tab and the album screen over one set of images and one video in
 * three folders. The tests check the sort dialog and the preferences it saves, opening an album
 * with the newest item first and the video badged, deleting every item of an album from its
 * screen, and deleting selected albums with their files. Deletion ends off the main thread, so the
 * tests poll with idleUntil before they assert.
 */
package com.telrelio.playsikim.gallery;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import app.gallery.FolderAdapter;
import app.gallery.PhotoAlbumFragment;
import util.PrefsHelper;

import static com.telrelio.playsikim.gallery.GalleryFiles.fragment;
import static com.telrelio.playsikim.gallery.GalleryFiles.idleUntil;
import static com.telrelio.playsikim.gallery.GalleryFiles.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The albums tab (sort, open, delete) and the album screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest {
    /**
     * Created fresh before each test; the files below are its contents.
     */
    GalleryFiles media;
    File a, b, clip, c, d, e;

    @Before
    public void setUp() throws Exception {
        media = new GalleryFiles();
        // Camera holds a (100), b (300) and clip (200), three items. Pictures holds only c, and
        // Screenshots holds d and e. By name the albums run Camera, Pictures, Screenshots, as the
        // first assert checks.
        a = media.image("Camera", "a.jpg", 40, 30, Color.RED, 100);
        b = media.image("Camera", "b.png", 40, 30, Color.GREEN, 300);
        clip = media.video("Camera", "clip.mp4", 3000, 320, 240, 2000, 200);
        c = media.image("Pictures", "c.jpg", 40, 30, Color.BLUE, 200);
        d = media.image("Screenshots", "d.png", 40, 30, Color.GRAY, 200);
        e = media.image("Screenshots", "e.png", 40, 30, Color.GRAY, 210);
    }

    static RecyclerView albums(lllfffggg_MainActivity activity) {
        return fragment(activity, PhotoAlbumFragment.class).recyclerView;
    }

    static void sortBy(lllfffggg_MainActivity activity, int filter, int order) {
        // Opens the sort dialog from the toolbar, clicks the chosen filter and order radio
        // buttons, then confirms with tvSelect.
        activity.toolbar.getMenu().performIdentifierAction(R.id.ic_sort, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(filter).performClick();
        dialog.findViewById(order).performClick();
        dialog.findViewById(R.id.tvSelect).performClick();
    }

    @Test
    public void theSortDialogOrdersAlbumsByCountOrNameBothWays() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // viewPager is static on the activity. The test switches to page 1 and waits until the
        // toolbar has its sort item.
        lllfffggg_MainActivity.viewPager.setCurrentItem(1);
        idleUntil(() -> activity.toolbar.getMenu().findItem(R.id.ic_sort) != null);
        FolderAdapter adapter = (FolderAdapter) albums(activity).getAdapter();
        assertArrayEquals(new String[]{"Camera", "Pictures", "Screenshots"}, adapter.folderPaths);

        sortBy(activity, R.id.rbNoMedia, R.id.rbDesc);
        // The choices are saved as display strings under the "Filter" and "Asc" keys.
        assertEquals("Number of items", PrefsHelper.getString(activity, "Filter", ""));
        assertEquals("Descending", PrefsHelper.getString(activity, "Asc", ""));
        // By count, descending: Camera 3, Screenshots 2, Pictures 1.
        assertArrayEquals(new String[]{"Camera", "Screenshots", "Pictures"}, adapter.folderPaths);
        assertEquals("Camera", ((TextView) row(albums(activity), 0).findViewById(R.id.tv_folderName)).getText().toString());

        sortBy(activity, R.id.rbNoMedia, R.id.rbAsc);
        // By count, ascending: 1, 2, 3.
        assertArrayEquals(new String[]{"Pictures", "Screenshots", "Camera"}, adapter.folderPaths);
        sortBy(activity, R.id.rbName, R.id.rbDesc);
        // By name, descending: the reverse of the default order.
        assertArrayEquals(new String[]{"Screenshots", "Pictures", "Camera"}, adapter.folderPaths);
    }

    @Test
    public void anAlbumOpensNewestFirstWithItsVideoBadged() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // Row 0 is Camera, the first album by name.
        row(albums(activity), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        lllfffggg_InnerPhotoAlubActivity album = Robolectric.buildActivity(lllfffggg_InnerPhotoAlubActivity.class, next).setup().get();

        assertEquals("Camera", ((TextView) album.findViewById(R.id.titleToolbar)).getText().toString());
        assertEquals(3, album.photoAdapter.getItemCount());
        // Newest first by time: b 300, clip 200, a 100.
        assertEquals(Arrays.asList(b.getPath(), clip.getPath(), a.getPath()), Arrays.asList(
                album.photoAdapter.photos.get(0).path, album.photoAdapter.photos.get(1).path, album.photoAdapter.photos.get(2).path));
        // Row 1 is clip, so only it shows the video badge.
        assertEquals(View.VISIBLE, row(album.recyclerView, 1).findViewById(R.id.videoIcon).getVisibility());
        assertEquals(View.GONE, row(album.recyclerView, 0).findViewById(R.id.videoIcon).getVisibility());
    }

    @Test
    public void deletingAWholeAlbumFromTheAlbumScreenEmptiesIt() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // Row 2 is Screenshots, which holds only d and e.
        row(albums(activity), 2).performClick();
        lllfffggg_InnerPhotoAlubActivity album = Robolectric.buildActivity(lllfffggg_InnerPhotoAlubActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // A long press starts the action mode, so select all and delete become available.
        row(album.recyclerView, 0).performLongClick();
        album.photoAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        album.photoAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the deletion, which finishes off the main thread.
        idleUntil(() -> album.photoAdapter.photos.isEmpty());

        assertFalse(d.exists());
        assertFalse(e.exists());
        assertEquals(View.VISIBLE, album.findViewById(R.id.noItemFoundLayout).getVisibility());
        assertTrue(album.photoAdapter.selectedPhotos.isEmpty());
        // back in the tabs, the emptied album is gone
        assertTrue(PhotoAlbumFragment.needsReload);
        // After a pause and resume of the gallery screen, it lists two albums; Screenshots is no
        // longer among them.
        GalleryFiles.controller.pause().resume();
        assertEquals(2, albums(activity).getAdapter().getItemCount());
    }

    @Test
    public void selectedAlbumsAreDeletedWithTheirFiles() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        FolderAdapter adapter = (FolderAdapter) albums(activity).getAdapter();
        // The long press selects Camera and starts the action mode, and the plain click then adds
        // Pictures.
        row(albums(activity), 0).performLongClick();
        row(albums(activity), 1).performClick();
        FolderAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until FolderAdapter's static folderPhotos holds a single album.
        idleUntil(() -> FolderAdapter.folderPhotos.size() == 1);

        // Camera's a, b and clip are gone, and so is Pictures' c.
        assertFalse(a.exists() || b.exists() || clip.exists() || c.exists());
        assertTrue(d.exists());
        assertArrayEquals(new String[]{"Screenshots"}, adapter.folderPaths);
        assertEquals(1, adapter.getItemCount());
        // Once the delete finishes, the action mode ends and the selection is empty.
        assertTrue(FolderAdapter.actionMode == null && adapter.selectedFolders.isEmpty());

        // Screenshots, the only album left, is selected and deleted the same way.
        row(albums(activity), 0).performLongClick();
        FolderAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no album left, the fragment shows its empty layout.
        idleUntil(() -> fragment(activity, PhotoAlbumFragment.class).emptyLayout.getVisibility() == View.VISIBLE);
        assertFalse(e.exists());
    }
}
