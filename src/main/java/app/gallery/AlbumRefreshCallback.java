/*
 * Re-sorts the album fragment's folder adapter for any message, whatever its what, and returns
 * false so the Handler may handle it too.
 */
package app.gallery;

public class AlbumRefreshCallback implements android.os.Handler.Callback {
    public final app.gallery.PhotoAlbumFragment fragment;

    public AlbumRefreshCallback(app.gallery.PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        fragment.adapter.sortFolders();
        return false;
    }
}
