package media;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import util.MediaTypes;

/**
 * Deletes the chosen media files and their MediaStore rows in the background, then, on the UI
 * thread, takes every item whose file is gone out of the full list and calls the callback.
 */
public class DeleteFilesTask extends AsyncTask<Void, Void, String> {

    public interface DeleteCallback {
        /** Called on the UI thread; error is null when every file is gone. */
        String onDeleteFinished(String error);
    }

    public final Activity activity;
    public final DeleteCallback callback;
    public final ArrayList<MediaItem> toDelete;
    public final ArrayList<MediaItem> fullList;

    public DeleteFilesTask(Activity activity, DeleteCallback callback, ArrayList<MediaItem> toDelete, ArrayList<MediaItem> fullList) {
        this.activity = activity;
        this.callback = callback;
        // a copy, since callers reset their selection while the task runs
        this.toDelete = new ArrayList<>(toDelete);
        this.fullList = fullList;
    }

    /**
     * Deletes one file and its row in the images or the video table. Returns whether the file is
     * gone; a file that was already missing counts as gone.
     */
    public static boolean deleteMedia(Activity activity, String path) {
        File file = new File(path);
        file.delete();
        Uri table = MediaTypes.getMediaType(file) == 0 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try {
            activity.getContentResolver().delete(table, "_data=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !file.exists();
    }

    @Override
    protected String doInBackground(Void... voids) {
        int failed = 0;
        for (int i = toDelete.size() - 1; i >= 0; i--) {
            if (!deleteMedia(activity, toDelete.get(i).path)) {
                toDelete.remove(i);
                failed++;
            }
        }
        return failed == 0 ? null : failed + " file(s) could not be deleted";
    }

    @Override
    protected void onPostExecute(String error) {
        if (fullList != null) {
            fullList.removeAll(toDelete);
        }
        if (callback != null) {
            callback.onDeleteFinished(error);
        }
    }
}
