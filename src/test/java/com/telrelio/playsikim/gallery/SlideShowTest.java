/*
 * Exercises the full-screen viewer on a fixed list of two 60 by 40 JPEGs and a video from one
 * folder. Like the grids, open() hands the viewer this list and a start position through its
 * statics before it is built. Native graphics let bitmaps decode and the uCrop screen run for
 * real. Tests act through toolbar menu ids, bottom-bar views and dialogs, then check files on
 * disk, MediaStore rows, toasts and the shared list, which the viewer edits in place. Stored
 * preferences last for the whole test, so a second open sees choices made during the first.
 */
package com.telrelio.playsikim.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_StatusVIdeoViewerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import effects.SlideEffect;
import media.MediaItem;
import util.PrefsHelper;

import static com.telrelio.playsikim.gallery.GalleryFiles.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The viewer: pages, video, slideshow, effects, crop, rename, details, share, wallpaper, delete, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideShowTest {
    File a, b, c;
    /**
     * Filled in setUp in the order a, b, c, so index 0 is a, 1 is b and 2 is the video c.
     */
    ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Kept so that a test can drive the viewer's lifecycle, as the slideshow test does when it
     * destroys it.
     */
    ActivityController<lllfffggg_SlideShowActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Cleared statics and FileProvider roots, and a storage folder that holds the files
        // written below.
        GalleryFiles media = new GalleryFiles();
        a = media.image("Camera", "a.jpg", 60, 40, Color.RED, 100);
        b = media.image("Camera", "b.jpg", 60, 40, Color.GREEN, 200);
        c = media.video("Camera", "c.mp4", 3000, 320, 240, 2000, 300);
        // Only path and name are set on each item; the viewer reads its file, type and label from
        // these.
        for (File f : new File[]{a, b, c}) {
            MediaItem item = new MediaItem();
            item.path = f.getPath();
            item.name = f.getName();
            items.add(item);
        }
    }

    /** Opens the viewer the way the grids and the album screen do: list and position first. */
    lllfffggg_SlideShowActivity open(int position) throws InterruptedException {
        // Set before the activity is built, because the viewer reads both during setup.
        lllfffggg_SlideShowActivity.mediaItems = items;
        lllfffggg_SlideShowActivity.currentPosition = position;
        controller = Robolectric.buildActivity(lllfffggg_SlideShowActivity.class).setup();
        lllfffggg_SlideShowActivity activity = controller.get();
        // menu() looks items up in the toolbar menu; waiting until actionDetails is there means
        // every later lookup finds its item.
        idleUntil(() -> activity.toolbar.getMenu().findItem(R.id.actionDetails) != null);
        return activity;
    }

    /** The page on screen. */
    static View page(lllfffggg_SlideShowActivity activity) {
        ViewPager pager = activity.viewPager;
        // ViewPager keeps neighbouring pages as children too; the shown one is the child whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on screen");
    }

    static void menu(lllfffggg_SlideShowActivity activity, int id) {
        // performIdentifierAction runs the item's handler as a tap would, even when the toolbar is
        // hidden.
        activity.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    static void yes() {
        // Confirms the most recent AlertDialog through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void opensAtTheGivenItemAndFollowsPaging() throws Exception {
        lllfffggg_SlideShowActivity activity = open(1);
        // Position 1 is b, so the pager starts on the second page.
        assertEquals(1, activity.viewPager.getCurrentItem());
        GestureImageView image = page(activity).findViewById(R.id.imgDisplay);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The zoomable image allows up to 6 times zoom and rotation.
        assertEquals(6f, image.getController().getSettings().getMaxZoom(), 0f);
        assertTrue(image.getController().getSettings().isRotationEnabled());
        activity.viewPager.setCurrentItem(2);
        // Paging also updates the static currentPosition.
        assertEquals(2, lllfffggg_SlideShowActivity.currentPosition);
    }

    @Test
    public void aTapHidesAndShowsTheControls() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        // Each tap on the image toggles both the toolbar and the bottom menu.
        page(activity).findViewById(R.id.imgDisplay).performClick();
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llBottomMenu).getVisibility());
        page(activity).findViewById(R.id.imgDisplay).performClick();
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void aVideoPageOpensThePlayerOnItsFile() throws Exception {
        // Position 2 is the video, so its page shows the play overlay instead of the image.
        lllfffggg_SlideShowActivity activity = open(2);
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.rlVideo).getVisibility());
        page(activity).findViewById(R.id.ivPlay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The player gets the file path under the "video" extra.
        assertEquals(c.getPath(), next.getStringExtra("video"));
        lllfffggg_StatusVIdeoViewerActivity player = Robolectric.buildActivity(lllfffggg_StatusVIdeoViewerActivity.class, next).setup().get();
        // The shadow VideoView records the path it was given, and the player starts playing it
        // during setup.
        assertEquals(c.getPath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void theSlideshowPagesAtTheSavedIntervalAndStopsAtTheEnd() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        activity.findViewById(R.id.llSlideShow).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The getInt default here is 0, so reading 1000 shows that the interval is stored once the
        // dialog is open, before any choice is made.
        assertEquals(1000, PrefsHelper.getInt(activity, "slide_transform_time", 0));
        dialog.findViewById(R.id.rd2s).performClick();
        // A radio choice stores 2000 right away, before Apply is pressed.
        assertEquals(2000, PrefsHelper.getInt(activity, "slide_transform_time", 0));
        dialog.findViewById(R.id.tvApply).performClick();
        // Starting the slideshow hides the controls.
        assertEquals(View.GONE, activity.toolbar.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 200 ms the pager is still on page 0.
        assertEquals(0, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // At 2100 ms in total it is still on page 0, so the first turn comes later than the chosen
        // 2000 ms.
        assertEquals(0, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At 2200 ms it has moved to page 1; after that, each turn takes 2000 ms.
        assertEquals(1, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2, activity.viewPager.getCurrentItem());
        // At 4200 ms it reaches the last page, where the timer flag is cleared and the slideshow
        // neither advances nor wraps, even 6000 ms later.
        assertFalse(activity.slideTimerActive);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(2, activity.viewPager.getCurrentItem());

        // a slideshow still running when the screen closes stops with it
        activity.viewPager.setCurrentItem(0);
        // A second run is started from page 0, then the activity is destroyed while it is still
        // running.
        activity.findViewById(R.id.llSlideShow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvApply).performClick();
        controller.pause().stop().destroy();
        // After destroy no slide step is left on the handler, so nothing pages a finished screen.
        assertFalse(activity.handler.hasCallbacks(activity.slideRunnable));
    }

    @Test
    public void aChosenEffectIsAppliedAndKept() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        menu(activity, R.id.actionSliderEffects);
        // The third entry of the effect list is chosen and stored as 2 in slide_effect.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, PrefsHelper.getInt(activity, "slide_effect", 0));
        // ViewPager has no getter for its transformer, so the private field is read by reflection.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        // List index 2 maps to a SlideEffect of type 1, so the stored value and the effect's type
        // differ.
        assertEquals(1, ((SlideEffect) transformer.get(activity.viewPager)).type);

        lllfffggg_SlideShowActivity again = open(0);
        // A fresh viewer reads the stored choice and sets up the same effect.
        assertEquals(1, ((SlideEffect) transformer.get(again.viewPager)).type);
    }

    @Test
    public void cropWritesTheCroppedImage() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        activity.findViewById(R.id.llCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // 69 is uCrop's request code for a crop.
        assertEquals(69, crop.requestCode);
        // The cropper is built from the intent the viewer sent, so it runs on a's file with the
        // viewer's options.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ViewGroup shapes = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The aspect buttons have no ids, so the square one is found by its place in the layout;
        // the label check fails if the layout changes.
        Button square = (Button) ((ViewGroup) shapes.getChildAt(1)).getChildAt(0);
        assertEquals("1:1", square.getText().toString());
        square.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Uri output = shadowOf(cropper).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(40, cropped.getWidth());
        // The 60 by 40 image is cropped to its largest square, 40 by 40, using the shorter side.
        assertEquals(40, cropped.getHeight());
        // The cropper's result is handed back to the viewer, which answers with the saved toast.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals("Image edited and store in \"Photo Gallery\" folder.", ShadowToast.getTextOfLatestToast());

        activity.viewPager.setCurrentItem(2);
        // On the video page, crop is refused with a toast and no cropper is started.
        activity.findViewById(R.id.llCrop).performClick();
        assertEquals("Unable to edit video, please use with image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCropThatCannotReadItsImageAnswersTheErrorCode() throws Exception {
        File broken = new File(a.getParent(), "broken.jpg");
        // Three bytes that decode as no image are added as a fourth item at index 3.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        MediaItem item = new MediaItem();
        item.path = broken.getPath();
        items.add(item);
        lllfffggg_SlideShowActivity activity = open(3);
        activity.findViewById(R.id.llCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // 96 is uCrop's error result; the cropper finishes during setup because it can't read the
        // file.
        assertEquals(96, shadowOf(cropper).getResultCode());
        // The viewer turns the error result into the failure toast.
        shadowOf(activity).receiveResult(crop.intent, 96, shadowOf(cropper).getResultIntent());
        assertEquals("Image edit fail, please try again...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameMovesTheFileAndItsMediaStoreRow() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        activity.viewPager.setCurrentItem(1);
        // The rename item shows a Button as its action view instead of a plain icon.
        assertTrue(activity.toolbar.getMenu().findItem(R.id.actionRename).getActionView() instanceof Button);
        menu(activity, R.id.actionRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etRename);
        // The dialog is prefilled with the current name, and an unchanged name is refused with a
        // toast.
        assertEquals("b.jpg", name.getText().toString());
        dialog.findViewById(R.id.tvRename).performClick();
        assertEquals("Name looking same, please change the name and try again.", ShadowToast.getTextOfLatestToast());

        name.setText("sunset.jpg");
        dialog.findViewById(R.id.tvRename).performClick();
        File renamed = new File(b.getParent(), "sunset.jpg");
        assertTrue(renamed.exists() && !b.exists());
        // The MediaStore row follows the file: exactly one image row now has the new path as
        // _data.
        assertEquals(1, activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{renamed.getPath()}, null).getCount());
        // The shared item's name is updated in place, and the pager stays on the same page.
        assertEquals("sunset.jpg", items.get(1).name);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The album screen's static list is the same object as the viewer's list.
        assertSame(items, lllfffggg_InnerPhotoAlubActivity.mediaItems);
        assertEquals("Media file renamed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameOntoAnotherFilesNameKeepsBothFiles() throws Exception {
        // b's bytes are kept so the test can show that the rename did not overwrite b.
        byte[] other = java.nio.file.Files.readAllBytes(b.toPath());
        lllfffggg_SlideShowActivity activity = open(0);
        menu(activity, R.id.actionRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRename)).setText("b.jpg");
        dialog.findViewById(R.id.tvRename).performClick();
        assertTrue(a.exists());
        assertArrayEquals(other, java.nio.file.Files.readAllBytes(b.toPath()));
        assertEquals("Media file failed to rename.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowTheItemOnScreen() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        activity.viewPager.setCurrentItem(1);
        menu(activity, R.id.actionDetails);
        assertEquals(View.VISIBLE, activity.detailView.getVisibility());
        assertEquals("Name : b.jpg", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Path : " + b.getPath(), ((TextView) activity.findViewById(R.id.tvPath)).getText().toString());
        // The size is whole kilobytes by integer division; a file of 1500 bytes would show "1 KB".
        assertEquals("Size : " + b.length() / 1024 + " KB", ((TextView) activity.findViewById(R.id.tvSize)).getText().toString());
        activity.findViewById(R.id.tvOk).performClick();
        assertEquals(View.GONE, activity.detailView.getVisibility());
    }

    @Test
    public void deleteRemovesThePageOnScreenAndClosesWhenNoneIsLeft() throws Exception {
        lllfffggg_SlideShowActivity activity = open(0);
        // Page 1 is b, the file that the first delete removes.
        activity.viewPager.setCurrentItem(1);
        menu(activity, R.id.ic_delete);
        yes();
        // Deletion finishes on a later looper pass, so the test waits until the shared list has
        // shrunk to 2.
        idleUntil(() -> items.size() == 2);
        assertFalse(b.exists());
        assertTrue(a.exists() && c.exists());
        assertEquals("Delete Successfully.", ShadowToast.getTextOfLatestToast());
        // The pager's adapter count drops with the list, so the deleted page is gone.
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        for (int left = 1; left >= 0; left--) {
            // Copied into a final local so the wait's lambda can read it.
            final int size = left;
            // Waiting for the deleting flag to clear ensures the earlier delete has fully finished
            // before the next one is started.
            idleUntil(() -> !activity.deleting);
            menu(activity, R.id.ic_delete);
            yes();
            idleUntil(() -> items.size() == size);
        }
        // Deleting the last item leaves nothing to show, so the viewer finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareWallpaperAndBack() throws Exception {
        lllfffggg_SlideShowActivity activity = open(1);
        activity.findViewById(R.id.llShare).performClick();
        // Even a single item is shared as SEND_MULTIPLE, with one FileProvider URI pointing at b.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri uri = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("com.telrelio.playsikim.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("b.jpg"));

        menu(activity, R.id.actionWallpaper);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The wallpaper action opens a chooser that wraps an ATTACH_DATA intent on b's URI.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(attach.getData().getPath().endsWith("b.jpg"));

        // With no details panel open, back finishes the viewer.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
