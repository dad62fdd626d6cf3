/*
 * Confirms a delete or asks for a new name, then changes the file on disk and its MediaStore row.
 * It also keeps the path-keyed folder data and the sub-listing screen's path list in step. Delete
 * removes the MediaStore row before the file. Rename moves the file first and touches MediaStore
 * only after that works. Either action redraws the list only when the calling activity is the
 * sub-listing screen, and ends with a toast.
 */
package app.video;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telrelio.playsikim.AllVideoActictivity.lllfffggg_SubListingActivity;
import com.telrelio.playsikim.R;

import data.FolderData;

import java.io.File;
import java.util.Map;

/**
 * The delete and rename dialogs of a video row. Both change the file and its MediaStore row (by
 * the row's _id), then the folder's list on screen.
 */
public class FileDialogs {

    public static void showDeleteDialog(final Activity activity, final String path, final int mediaId) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Delete " + new File(path).getName() + "?")
                .setPositiveButton(R.string.ok, (dialog, which) -> deleteVideo(activity, path, mediaId))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void deleteVideo(Activity activity, String path, int mediaId) {
        // The row is removed before the file, whatever the file delete below then does.
        activity.getContentResolver().delete(mediaUri(mediaId), null, null);
        File file = new File(path);
        // A path already gone from disk counts as deleted and still updates the list. Only a
        // failed delete of an existing file stops here.
        if (file.exists() && !file.delete()) {
            Toast.makeText(activity, "The video could not be deleted", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity instanceof lllfffggg_SubListingActivity) {
            lllfffggg_SubListingActivity screen = (lllfffggg_SubListingActivity) activity;
            screen.videoPaths.remove(path);
            screen.populateList();
        }
        Toast.makeText(activity, "Video deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * name is the file name without extension, which the new name keeps.
     */
    public static void showRenameDialog(final Activity activity, String name, final String path, final String extension, final int mediaId) {
        // Prefilled with the current name. Single line, so the name cannot take a line break.
        final EditText input = new EditText(activity);
        input.setText(name);
        input.setSingleLine();
        new AlertDialog.Builder(activity)
                .setTitle("Rename")
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> renameVideo(activity, input.getText().toString().trim(), path, extension, mediaId))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * newName arrives trimmed from the dialog. The target is newName plus extension as given, in
     * the same folder, so "clip" and ".mp4" give clip.mp4.
     */
    public static void renameVideo(Activity activity, String newName, String path, String extension, int mediaId) {
        File from = new File(path);
        File to = new File(from.getParentFile(), newName + extension);
        // An empty name or one with a slash, which would point into another folder, is refused. An
        // existing target is never overwritten.
        if (newName.isEmpty() || newName.contains("/") || to.exists()) {
            Toast.makeText(activity, newName.isEmpty() || newName.contains("/") ? "Please enter a valid name" : "A file with this name already exists", Toast.LENGTH_SHORT).show();
            return;
        }
        // renameTo returns false rather than throwing. On failure nothing else changes, so
        // MediaStore and the lists still describe the old file.
        if (!from.renameTo(to)) {
            Toast.makeText(activity, "The video could not be renamed", Toast.LENGTH_SHORT).show();
            return;
        }
        // The row keeps its _id. DATA and DISPLAY_NAME now name the new file, and TITLE gets the
        // name without extension.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, to.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, to.getName());
        values.put(MediaStore.MediaColumns.TITLE, newName);
        activity.getContentResolver().update(mediaUri(mediaId), values, null, null);

        // Every per-video map is keyed by path, so each entry moves to the new path. This is
        // skipped when the shared data is null.
        FolderData data = FolderListAdapter.videoData;
        if (data != null) {
            moveKey(data.ids, path, to.getPath());
            moveKey(data.heights, path, to.getPath());
            moveKey(data.widths, path, to.getPath());
            moveKey(data.durations, path, to.getPath());
            moveKey(data.sizes, path, to.getPath());
            // names holds the file name as its value, so the entry is rebuilt with the new name
            // rather than moved.
            data.names.remove(path);
            data.names.put(to.getPath(), to.getName());
        }
        if (activity instanceof lllfffggg_SubListingActivity) {
            lllfffggg_SubListingActivity screen = (lllfffggg_SubListingActivity) activity;
            // Replacing in place keeps the video's position in the list. A path not in the list is
            // left out of it, yet the list is still redrawn.
            int index = screen.videoPaths.indexOf(path);
            if (index >= 0) {
                screen.videoPaths.set(index, to.getPath());
            }
            screen.populateList();
        }
        Toast.makeText(activity, "Video renamed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the id to the external video table's URI, so id 42 gives that URI followed by /42.
     */
    public static Uri mediaUri(int mediaId) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId);
    }

    /**
     * Only an existing key moves, so a missing one adds no null entry. A value already under to is
     * replaced.
     */
    public static <V> void moveKey(Map<String, V> map, String from, String to) {
        if (map.containsKey(from)) {
            map.put(to, map.remove(from));
        }
    }
}
