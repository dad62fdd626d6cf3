/*
 * Runs after DeleteFilesTask finishes: clears the photo selection, ends the action mode, redraws
 * the grid and raises the static PhotoAlbumFragment.needsReload flag. The error argument is never
 * read, and null is always returned.
 */
package app.gallery;

import android.view.View;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;

import java.util.ArrayList;

import media.DeleteFilesTask;

public
class PhotoDeleteListener
implements DeleteFilesTask.DeleteCallback {
    public final PhotoAdapter adapter;

    public PhotoDeleteListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String onDeleteFinished(String error) {
        this.adapter.selectionMode = false;
        this.adapter.selectedPhotos = new ArrayList();
        this.adapter.selectedPhotos.clear();
        if (this.adapter.actionMode != null) {
            this.adapter.actionMode.finish();
        }
        this.adapter.notifyDataSetChanged();
        PhotoAlbumFragment.needsReload = true;
        // nothing left in the album: show the empty view
        if (this.adapter.photos.size() == 0) {
            lllfffggg_InnerPhotoAlubActivity.noItemLayout.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
