/*
 * Runs the real gallery screen under Robolectric on four files written in setUp: two images in
 * Camera, one in Pictures and a video in Movies. Their modified seconds set the newest-first photo
 * order b (300), c (200), a (100). Native graphics mode is used so that the written images decode.
 * Most tests go through GalleryFiles.openGallery, which grants storage, builds the activity and
 * runs its loader service until the three tabs stop showing progress. Rows are found with row,
 * which first lays the list out at phone size. The selection state is read from the adapters'
 * static fields, which GalleryFiles clears for each test.
 */
package com.telrelio.playsikim.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.gallery.PhotoAlbumAdapter;
import app.gallery.VideoAdapter;
import app.gallery.PhotoGridFragment;
import app.gallery.VideoGridFragment;

import static com.telrelio.playsikim.gallery.GalleryFiles.fragment;
import static com.telrelio.playsikim.gallery.GalleryFiles.idleUntil;
import static com.telrelio.playsikim.gallery.GalleryFiles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gallery screen: its permission, its three tabs, and selection with share and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTabsTest {
    GalleryFiles media;
    File a, b, c, v;

    @Before
    public void setUp() throws Exception {
        // Built before any file is written: its constructor clears FileProvider's cached roots and
        // the gallery's static lists left by an earlier test.
        media = new GalleryFiles();
        // Modified at second 100, the oldest photo, so it ends up last in the grid; b at 300 is
        // first and c at 200 is in the middle.
        a = media.image("Camera", "a.jpg", 40, 30, Color.RED, 100);
        b = media.image("Camera", "b.png", 40, 30, Color.GREEN, 300);
        c = media.image("Pictures", "c.jpg", 40, 30, Color.BLUE, 200);
        v = media.video("Movies", "v.mp4", 3000, 320, 240, 2000, 250);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The Photos tab's grid; its adapter is a PhotoAlbumAdapter, which several tests cast to in
     * order to read the selection.
     */
    static RecyclerView photos(lllfffggg_MainActivity activity) {
        return fragment(activity, PhotoGridFragment.class).recyclerView;
    }

    @Test
    public void afterThePermissionTheThreeTabsShowTheDevicesMedia() throws Exception {
        // Built without a grant, so the activity asks for storage under request code 1 and builds
        // no tabs yet.
        lllfffggg_MainActivity activity = Robolectric.buildActivity(lllfffggg_MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        assertNull(activity.tabAdapter);

        // The grant goes into the shadow application first, so that permission checks made while
        // the activity handles the result already pass.
        GalleryFiles.grantStorage();
        // 0 is PackageManager.PERMISSION_GRANTED for both requested permissions; this result is
        // what makes the activity build its tabs and start loading.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, 0});
        assertEquals("Permission Granted, Now you can access data.", ShadowToast.getTextOfLatestToast());
        GalleryFiles.runLoader(activity);

        for (int i = 0; i < 3; i++) {
            assertEquals(new String[]{"Photos", "Albums", "Videos"}[i], text(activity.tabLayout.getTabAt(i).getCustomView(), R.id.title));
        }
        // photos newest first, the one video, and the albums by name with their counts
        assertEquals(3, photos(activity).getAdapter().getItemCount());
        // Index 0 is b (modified at 300) and index 2 is a (modified at 100), so the list runs
        // newest first.
        assertEquals(b.getPath(), PhotoAlbumAdapter.allItems.get(0).path);
        assertEquals(a.getPath(), PhotoAlbumAdapter.allItems.get(2).path);
        assertEquals(1, fragment(activity, VideoGridFragment.class).recyclerView.getAdapter().getItemCount());
        assertEquals(v.getPath(), VideoAdapter.allItems.get(0).path);
        // Albums are listed by name, and the video's folder Movies appears among them, between
        // Camera and Pictures.
        RecyclerView albums = fragment(activity, app.gallery.PhotoAlbumFragment.class).recyclerView;
        assertEquals("Camera", text(row(albums, 0), R.id.tv_folderName));
        // Camera holds a and b, so its total is 2.
        assertEquals("2", text(row(albums, 0), R.id.tv_folderTotal));
        assertEquals("Movies", text(row(albums, 1), R.id.tv_folderName));
        assertEquals("Pictures", text(row(albums, 2), R.id.tv_folderName));
    }

    @Test
    public void aDeniedPermissionShowsWhyAndBuildsNoTabs() throws Exception {
        lllfffggg_MainActivity activity = Robolectric.buildActivity(lllfffggg_MainActivity.class).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED; no grant is made, so only the denial toast
        // appears and the tab adapter stays null.
        activity.onRequestPermissionsResult(1, activity.permissions, new int[]{-1, -1});
        assertEquals("Permission Denied, You cannot access data.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.tabAdapter);
    }

    @Test
    public void tappingAPhotoOpensTheViewerAtIt() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // Row 1 is c in newest-first order, and the tap hands the viewer its list and position
        // through the viewer's statics before starting it.
        row(photos(activity), 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(lllfffggg_SlideShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, lllfffggg_SlideShowActivity.currentPosition);
        assertEquals(c.getPath(), lllfffggg_SlideShowActivity.mediaItems.get(1).path);
    }

    @Test
    public void selectedPhotosAreDeletedFromDiskMediaStoreAndGrid() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // A long press on b starts the action mode with b selected; while the mode is on, the
        // plain click on row 2 adds a to the selection instead of opening it.
        row(photos(activity), 0).performLongClick();
        row(photos(activity), 2).performClick();
        PhotoAlbumAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        // Confirming starts the deletion, which finishes on a later looper pass, so the test idles
        // until only one photo is left in the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> PhotoAlbumAdapter.allItems.size() == 1);

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(1, activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertEquals(1, photos(activity).getAdapter().getItemCount());
        // Finishing the delete ends the action mode, and ending it sets the static back to null.
        assertNull(PhotoAlbumAdapter.actionMode);
    }

    @Test
    public void aLongPressDuringASelectionStartsAFreshOne() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        PhotoAlbumAdapter adapter = (PhotoAlbumAdapter) photos(activity).getAdapter();
        row(photos(activity), 0).performLongClick();
        // A second long press while b is selected does not add to the selection; it replaces it,
        // so only a (row 2) is selected and b's selection overlay is hidden.
        row(photos(activity), 2).performLongClick();
        assertEquals(1, adapter.selectedItems.size());
        assertEquals(a.getPath(), adapter.selectedItems.get(0).path);
        assertEquals(View.GONE, row(photos(activity), 0).findViewById(R.id.rlt_selectionview).getVisibility());
        // A plain click during the new mode adds to it, which gives 2 items.
        row(photos(activity), 1).performClick();
        assertEquals(2, adapter.selectedItems.size());
    }

    @Test
    public void selectAllThenShareSendsEveryPhotoThroughTheFileProvider() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        row(photos(activity), 0).performLongClick();
        PhotoAlbumAdapter adapter = (PhotoAlbumAdapter) photos(activity).getAdapter();
        // Select-all marks all three photos and shows the overlay on each row, including row 2.
        PhotoAlbumAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertEquals(3, adapter.selectedItems.size());
        assertEquals(View.VISIBLE, row(photos(activity), 2).findViewById(R.id.rlt_selectionview).getVisibility());

        PhotoAlbumAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Even with b being a PNG, the whole set is shared as image/jpeg.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/jpeg", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        // The URIs use the app's FileProvider authority, which only resolves because GalleryFiles
        // cleared the provider's cached roots for this test's storage folder.
        assertEquals("com.telrelio.playsikim.provider", uris.get(0).getAuthority());

        // the second press clears the selection and ends the mode; the next mode starts afresh
        PhotoAlbumAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertNull(PhotoAlbumAdapter.actionMode);
        assertTrue(adapter.selectedItems.isEmpty());
        // A fresh mode starts with nothing selected, so select-all selects all three again instead
        // of clearing.
        row(photos(activity), 0).performLongClick();
        PhotoAlbumAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertEquals(3, adapter.selectedItems.size());
    }

    @Test
    public void videosAreSharedAsVideos() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        RecyclerView videos = fragment(activity, VideoGridFragment.class).recyclerView;
        // The video grid has its own adapter and action mode, separate from the photos' one.
        row(videos, 0).performLongClick();
        VideoAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", share.getType());
    }

    @Test
    public void changingTabEndsTheSelection() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        row(photos(activity), 0).performLongClick();
        assertTrue(PhotoAlbumAdapter.actionMode != null);
        // viewPager is a static field of the activity; moving to tab 2 both nulls the photo action
        // mode and empties the photo selection.
        lllfffggg_MainActivity.viewPager.setCurrentItem(2);
        assertNull(PhotoAlbumAdapter.actionMode);
        assertTrue(((PhotoAlbumAdapter) photos(activity).getAdapter()).selectedItems.isEmpty());
    }

    @Test
    public void theBottomTabsOpenTheVideoScreens() throws Exception {
        lllfffggg_MainActivity activity = GalleryFiles.openGallery();
        // The bottom bar starts activities in another package; only the started component's class
        // name is checked, and no such activity is built.
        activity.findViewById(R.id.nav_allvideo).performClick();
        assertEquals("com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_VideoListingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.nav_video_folder_tab).performClick();
        assertEquals("com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
