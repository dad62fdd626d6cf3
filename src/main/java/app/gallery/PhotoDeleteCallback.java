/*
 * Resets PhotoAlbumAdapter once a DeleteFilesTask finishes: selection mode off, a new empty
 * selection, the shared action mode finished if open, and the grid rebound. The error argument
 * goes unused; null is returned.
 */
package app.gallery;

import java.util.ArrayList;

import media.DeleteFilesTask;

public class PhotoDeleteCallback implements DeleteFilesTask.DeleteCallback {
    public final PhotoAlbumAdapter adapter;

    public PhotoDeleteCallback(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String onDeleteFinished(String error) {
        adapter.selectionMode = false;
        adapter.selectedItems = new ArrayList<>();
        adapter.selectedItems.clear();
        if (PhotoAlbumAdapter.actionMode != null) {
            PhotoAlbumAdapter.actionMode.finish();
        }
        adapter.notifyDataSetChanged();
        return null;
    }


}
