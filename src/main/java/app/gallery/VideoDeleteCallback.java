/*
 * Resets VideoAdapter when a DeleteFilesTask finishes: selection mode off, a new empty selection,
 * the shared action mode finished if open, and the grid rebound. The error argument goes unused;
 * null is returned.
 */
package app.gallery;

import java.util.ArrayList;

import media.DeleteFilesTask;

public class VideoDeleteCallback implements DeleteFilesTask.DeleteCallback {
    public final VideoAdapter adapter;

    public VideoDeleteCallback(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String onDeleteFinished(String error) {
        adapter.selectionMode = false;
        adapter.selectedItems = new ArrayList<>();
        adapter.selectedItems.clear();
        if (VideoAdapter.actionMode != null) {
            VideoAdapter.actionMode.finish();
        }
        adapter.notifyDataSetChanged();
        return null;
    }


}
