/*
 * Applies a photo list result to PhotoGridFragment. The progress layout is hidden for any message.
 * A what of 100 while the fragment has an adapter either stores a non-empty list in
 * PhotoAlbumAdapter's static allItems, refreshes the grid and replays its layout animation, or
 * shows the empty layout for a null or empty list.
 */
package app.gallery;

import android.os.Handler;
import android.view.View;

public class PhotoGridLoadCallback implements Handler.Callback {
    public final PhotoGridFragment fragment;

    public PhotoGridLoadCallback(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        fragment.progressLayout.setVisibility(View.GONE);
        if (message.what == 100 && fragment.adapter != null) {
            java.util.ArrayList<media.MediaItem> photos = (java.util.ArrayList<media.MediaItem>) message.obj;
            if (photos != null && photos.size() > 0) {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null && photos != null && photos.size() > 0) {
                    app.gallery.PhotoAlbumAdapter.allItems = photos;
                    adapter.notifyDataSetChanged();
                }
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.scheduleLayoutAnimation();
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the Handler process the message as well.
        return false;
    }
}
