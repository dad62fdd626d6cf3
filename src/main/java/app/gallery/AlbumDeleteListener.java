package app.gallery;

import java.util.ArrayList;

import media.DeleteFoldersTask;

/**
 * Passed to DeleteFoldersTask as its callback, for the albums tab.
 */
public class AlbumDeleteListener implements DeleteFoldersTask.DeleteCallback {

    public final FolderAdapter adapter;

    public AlbumDeleteListener(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Ends selection mode, empties the selection and closes the action bar, then lists the albums
     * that are left, sorted, or shows the empty view when none is.
     */
    @Override
    public String onDeleteFinished(String error) {
        this.adapter.selectionMode = false;
        this.adapter.selectedFolders = new ArrayList<>();
        if (FolderAdapter.actionMode != null) {
            FolderAdapter.actionMode.finish();
        }
        this.adapter.folderPaths = FolderAdapter.folderPhotos.keySet().toArray(new String[0]);
        this.adapter.sortFolders();
        this.adapter.notifyDataSetChanged();
        // an empty album map makes the albums tab show its empty view
        if (FolderAdapter.folderPhotos.isEmpty() && PhotoAlbumFragment.handler != null) {
            PhotoAlbumFragment.handler.obtainMessage(100, FolderAdapter.folderPhotos).sendToTarget();
        }
        return null;
    }

}
