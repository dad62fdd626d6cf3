package app.gallery;

import media.DeleteFoldersTask;

/**
 * Passed to DeleteFoldersTask as its callback. It only holds the adapter it was made for.
 */
public class AlbumDeleteListener implements DeleteFoldersTask.DeleteCallback {

    public final FolderAdapter adapter;

    public AlbumDeleteListener(FolderAdapter adapter) {
        this.adapter = adapter;
    }

}
