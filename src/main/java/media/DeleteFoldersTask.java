package media;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Deletes every file of the chosen albums in the background, then, on the UI thread, takes the
 * deleted items out of the album map, drops the albums left empty and calls the callback.
 */
public class DeleteFoldersTask extends AsyncTask<Void, Void, String> {

    public interface DeleteCallback {
        /** Called on the UI thread; error is null when every file is gone. */
        String onDeleteFinished(String error);
    }

    public final Activity activity;
    public final DeleteCallback callback;
    public final ArrayList<String> folders;
    public final HashMap<String, ArrayList<MediaItem>> folderPhotos;
    public final ArrayList<MediaItem> deleted = new ArrayList<>();

    public DeleteFoldersTask(Activity activity, DeleteCallback callback, ArrayList<String> folders, HashMap<String, ArrayList<MediaItem>> folderPhotos) {
        this.activity = activity;
        this.callback = callback;
        this.folders = new ArrayList<>(folders);
        this.folderPhotos = folderPhotos;
    }

    @Override
    protected String doInBackground(Void... voids) {
        int failed = 0;
        for (String folder : folders) {
            ArrayList<MediaItem> items = folderPhotos.get(folder);
            if (items == null) {
                continue;
            }
            for (MediaItem item : new ArrayList<>(items)) {
                if (DeleteFilesTask.deleteMedia(activity, item.path)) {
                    deleted.add(item);
                } else {
                    failed++;
                }
            }
        }
        return failed == 0 ? null : failed + " file(s) could not be deleted";
    }

    @Override
    protected void onPostExecute(String error) {
        for (String folder : folders) {
            ArrayList<MediaItem> items = folderPhotos.get(folder);
            if (items != null) {
                items.removeAll(deleted);
                if (items.isEmpty()) {
                    folderPhotos.remove(folder);
                }
            }
        }
        if (callback != null) {
            callback.onDeleteFinished(error);
        }
    }
}
