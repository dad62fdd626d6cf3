/*
 * Applies a video list result to VideoGridFragment. The progress layout is hidden for any message.
 * A what of 100 while the fragment has an adapter either stores a non-empty list in VideoAdapter's
 * static allItems, refreshes the grid and replays its layout animation, or shows the empty layout
 * for a null or empty list.
 */
package app.gallery;

import android.os.Handler;
import android.view.View;

public class VideoGridLoadCallback implements Handler.Callback {
    public final VideoGridFragment fragment;

    public VideoGridLoadCallback(VideoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        fragment.progressLayout.setVisibility(View.GONE);
        if (message.what == 100 && fragment.adapter != null) {
            java.util.ArrayList<media.MediaItem> videos = (java.util.ArrayList<media.MediaItem>) message.obj;
            if (videos != null && videos.size() > 0) {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null && videos != null && videos.size() > 0) {
                    app.gallery.VideoAdapter.allItems = videos;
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
