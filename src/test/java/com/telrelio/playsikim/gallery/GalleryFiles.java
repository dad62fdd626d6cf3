package com.telrelio.playsikim.gallery;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.folders.MediaFiles;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;
import com.telrelio.playsikim.gallery.services.lllfffggg_PhotoAlbumService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import app.gallery.FolderAdapter;
import app.gallery.PhotoAlbumAdapter;
import app.gallery.VideoAdapter;
import app.gallery.PhotoAlbumFragment;
import app.gallery.PhotoGridFragment;
import app.gallery.VideoGridFragment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: real images and videos in the folder the MediaStore stand-in lists, and the
 * gallery opened on them with its loader service run.
 */
public class GalleryFiles extends MediaFiles {
    /** The gallery screen last opened by openGallery. */
    public static ActivityController<lllfffggg_MainActivity> controller;

    public GalleryFiles() throws ReflectiveOperationException {
        // FileProvider caches its roots by authority; each test has another storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the gallery keeps its lists in statics: start each test from none
        PhotoAlbumAdapter.allItems = null;
        PhotoAlbumAdapter.actionMode = null;
        VideoAdapter.allItems = null;
        VideoAdapter.actionMode = null;
        FolderAdapter.folderPhotos = null;
        FolderAdapter.actionMode = null;
        PhotoAlbumFragment.handler = null;
        PhotoAlbumFragment.needsReload = false;
        PhotoGridFragment.handler = null;
        VideoGridFragment.handler = null;
        lllfffggg_InnerPhotoAlubActivity.mediaItems = null;
        lllfffggg_SlideShowActivity.mediaItems = null;
        lllfffggg_SlideShowActivity.currentPosition = 0;
    }

    /** Writes folder/name as a w x h image of one colour (PNG or JPEG by its name), modified at the given second. */
    public File image(String folder, String name, int w, int h, int color, long modifiedSecond) throws IOException {
        File file = new File(new File(root, folder), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    /** Grants the storage permissions the gallery asks for. */
    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the loader service that the albums tab started, as the system would, until the tabs have their lists. */
    public static void runLoader(lllfffggg_MainActivity activity) throws InterruptedException {
        idleUntil(() -> PhotoAlbumFragment.handler != null);
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(lllfffggg_PhotoAlbumService.class, started).create().startCommand(0, 1);
        idleUntil(() -> fragment(activity, PhotoAlbumFragment.class).progressLayout.getVisibility() == View.GONE
                && fragment(activity, PhotoGridFragment.class).progressLayout.getVisibility() == View.GONE
                && fragment(activity, VideoGridFragment.class).progressLayout.getVisibility() == View.GONE);
    }

    /** Opens the gallery with storage permission and its tabs filled. */
    public static lllfffggg_MainActivity openGallery() throws InterruptedException {
        grantStorage();
        controller = Robolectric.buildActivity(lllfffggg_MainActivity.class).setup();
        lllfffggg_MainActivity activity = controller.get();
        runLoader(activity);
        return activity;
    }

    public static <T extends Fragment> T fragment(lllfffggg_MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out on a phone-sized screen so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
