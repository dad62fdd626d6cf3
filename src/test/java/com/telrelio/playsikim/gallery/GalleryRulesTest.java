/*
 * Checks rules that hold without the gallery screen being opened: how folder albums are ordered
 * under two stored preference keys, how files are classed as image or video by extension, how the
 * background delete task reports and drops items, and what each viewer page effect does to a page.
 * Every test builds its own plain Activity only to have a Context. The items helper gives
 * placeholder media whose list size is all that the count ordering reads.
 */
package com.telrelio.playsikim.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.gallery.FolderAdapter;
import effects.FlipEffect;
import effects.NoneEffect;
import effects.SlideEffect;
import effects.StackEffect;
import effects.ZoomCenterEffect;
import effects.ZoomEffect;
import effects.ZoomStackEffect;
import media.DeleteFilesTask;
import media.MediaItem;
import util.MediaTypes;

import static com.telrelio.playsikim.gallery.GalleryFiles.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the gallery's jobs rest on: album sorting, media types, deleting, the slide effects. */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    /**
     * The items carry no path or name, so only the list size means anything; a count of 0 gives an
     * empty list.
     */
    static ArrayList<MediaItem> items(int count) {
        ArrayList<MediaItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new MediaItem());
        return list;
    }

    @Test
    public void albumsSortByNameCaseSensitivelyAndByCountWithTiesInNameOrder() {
        // A plain Activity is enough, because the adapter reads the sort choice from this
        // context's shared preferences.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        FolderAdapter adapter = new FolderAdapter(activity);
        // The adapter is handed the static folder map after it is built, and sortFolders reads
        // each album's count as the size of its list here, so every folder path must have an
        // entry.
        FolderAdapter.folderPhotos = new HashMap<>();
        FolderAdapter.folderPhotos.put("apple", items(2));
        FolderAdapter.folderPhotos.put("Zoo", items(5));
        FolderAdapter.folderPhotos.put("Beach", items(2));
        // folderPaths is the array sortFolders reorders, and the asserts read it back from the
        // same field.
        adapter.folderPaths = new String[]{"apple", "Zoo", "Beach"};

        // With no Filter stored, albums are ordered by name compared case-sensitively, so
        // uppercase comes before lowercase: "Beach" and "Zoo" both precede "apple".
        adapter.sortFolders();
        assertArrayEquals(new String[]{"Beach", "Zoo", "apple"}, adapter.folderPaths);
        // commit writes synchronously, so the next sortFolders call already sees count order;
        // Beach and apple tie at 2 and stay in name order ahead of Zoo at 5.
        activity.getSharedPreferences("photgallerydb", 0).edit().putString("Filter", "Number of items").putString("Asc", "Ascending").commit();
        adapter.sortFolders();
        assertArrayEquals(new String[]{"Beach", "apple", "Zoo"}, adapter.folderPaths);
        // Descending puts Zoo (5) first, but the tie keeps Beach before apple, so the result is
        // not the ascending order reversed.
        activity.getSharedPreferences("photgallerydb", 0).edit().putString("Asc", "Descending").commit();
        adapter.sortFolders();
        assertArrayEquals(new String[]{"Zoo", "Beach", "apple"}, adapter.folderPaths);
    }

    @Test
    public void videosAreToldFromImagesByExtensionInAnyCase() {
        // 0 means image and 1 means video; a name with no extension counts as an image, and an
        // upper-case "MP4" is still a video.
        assertEquals(0, MediaTypes.getMediaType(new File("/a/photo.jpg")));
        assertEquals(0, MediaTypes.getMediaType(new File("/a/noextension")));
        assertEquals(1, MediaTypes.getMediaType(new File("/a/CLIP.MP4")));
        assertEquals(1, MediaTypes.getMediaType(new File("/a/clip.3gp")));
    }

    @Test
    public void deletingAMissingFileDropsItsItemButAFileThatStaysKeepsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A directory named like a photo, with a file inside, so it can't be deleted and makes the
        // task fail on exactly one item.
        File folder = new File(activity.getFilesDir(), "full.jpg");
        folder.mkdirs();
        new File(folder, "inside").createNewFile();
        ArrayList<MediaItem> all = items(3);
        // gone.jpg is never created; a file that is already missing counts as removed, and its
        // item is dropped.
        all.get(0).path = new File(activity.getFilesDir(), "gone.jpg").getPath();
        all.get(1).path = folder.getPath();
        all.get(2).path = new File(activity.getFilesDir(), "kept.jpg").getPath();
        // A one-slot array lets the lambda store the message; the sentinel lets the wait below
        // tell when the callback has run.
        String[] error = {"not called"};
        // The first two items are passed as a separate copy to delete, and all is the list they
        // are removed from, so removing from all does not change the task's own list.
        new DeleteFilesTask(activity, e -> error[0] = e, new ArrayList<>(all.subList(0, 2)), all).execute();
        // The task reports on a later pass of the looper, so the test idles until the callback has
        // replaced the sentinel.
        idleUntil(() -> !"not called".equals(error[0]));

        assertEquals("1 file(s) could not be deleted", error[0]);
        // Three items minus the missing file leaves 2: the undeletable folder moves to index 0 and
        // kept.jpg, which was never selected, stays.
        assertEquals(2, all.size());
        assertEquals(folder.getPath(), all.get(0).path);
        assertTrue(folder.exists());
    }

    @Test
    public void eachEffectTransformsThePageAsItsLabelSays() {
        // The same view goes through every effect in turn, so each assert only checks a property
        // that the effect just applied sets.
        View page = new View(Robolectric.buildActivity(Activity.class).create().get());
        // A 100 by 200 page, so the pixel values below can be read as parts of a 100 px width.
        page.layout(0, 0, 100, 200);

        new SlideEffect(0).transformPage(page, 0.5f);                      // Alpha
        assertEquals(0.75f, page.getAlpha(), 0.001f);
        new SlideEffect(1).transformPage(page, -0.5f);                     // Cube: turns about its right edge
        assertEquals(-45f, page.getRotationY(), 0.001f);
        // The pivot is put on the right edge, which is x = 100 for this 100 px wide page.
        assertEquals(100f, page.getPivotX(), 0.001f);
        new NoneEffect().transformPage(page, 0.5f);                        // Default undoes the others
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getRotationY(), 0f);
        new FlipEffect().transformPage(page, 0.6f);                        // Flip: the far side is hidden
        // -60 px is 0.6 of the 100 px width, moved against the direction of the position.
        assertEquals(-60f, page.getTranslationX(), 0.001f);
        assertEquals(0f, page.getAlpha(), 0f);
        new StackEffect().transformPage(page, -0.3f);                      // Stack: the leaving page slides
        // The translation goes back to 0, overwriting the -60 left by the flip effect.
        assertEquals(0f, page.getTranslationX(), 0f);
        new ZoomEffect().transformPage(page, 0.5f);                        // Zoom: never below 85%
        assertEquals(0.85f, page.getScaleX(), 0.001f);
        assertEquals(0.65f, page.getAlpha(), 0.001f);
        new ZoomCenterEffect().transformPage(page, 0.99f);                 // Zoom center: hidden near the end
        assertEquals(0f, page.getAlpha(), 0f);
        new ZoomStackEffect().transformPage(page, -0.25f);                 // Zoom stack
        assertEquals(0.75f, page.getScaleY(), 0.001f);
        // 25 px is a quarter of the 100 px width, matching the position of -0.25.
        assertEquals(25f, page.getTranslationX(), 0.001f);

        // The slow background effect moves the page's child, not the page itself, so the page has
        // to be a ViewGroup with an image inside that is laid out to the same 100 px width.
        FrameLayout slow = new FrameLayout(page.getContext());
        ImageView picture = new ImageView(page.getContext());
        slow.addView(picture);
        slow.layout(0, 0, 100, 200);
        new SlideEffect(3).transformPage(slow, 0.5f);                      // Slow background
        // The picture moves -25 px, a quarter of the width, while the page is at 0.5.
        assertEquals(-25f, picture.getTranslationX(), 0.001f);
    }
}
