/*
 * Handles the album load result on the handler's thread. The progress layout is hidden for every
 * message. A message whose what is 100, arriving while the fragment has an adapter, has its
 * folder-to-items map stored on the fragment and handed to FolderAdapter's static folderPhotos,
 * after which the folder path array is rebuilt and re-sorted. A null or empty map shows the empty
 * layout instead.
 */
package app.gallery;

import android.view.View;

public class AlbumLoadCallback implements android.os.Handler.Callback {
    public final app.gallery.PhotoAlbumFragment fragment;

    public AlbumLoadCallback(app.gallery.PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        fragment.progressLayout.setVisibility(View.GONE);
        if (message.what == 100 && fragment.adapter != null) {
            fragment.albumMap = (java.util.HashMap<String, java.util.ArrayList<media.MediaItem>>) message.obj;

            if (fragment.albumMap != null && fragment.albumMap.size() > 0) {
                // updateAlbumAdapter
                app.gallery.FolderAdapter adapter = fragment.adapter;
                java.util.HashMap<String, java.util.ArrayList<media.MediaItem>> albums = fragment.albumMap;
                if (albums != null && albums.size() > 0) {
                    app.gallery.FolderAdapter.folderPhotos = albums;
                    // The array is sized from the same map whose keys it receives, so toArray
                    // fills it without allocating a new one.
                    adapter.folderPaths = albums.keySet().toArray(new String[app.gallery.FolderAdapter.folderPhotos.size()]);
                    adapter.sortFolders();
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false;
    }
}
