package app.gallery;

import android.view.View;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;

import java.util.ArrayList;

public class PhotoLongClickListener
        implements View.OnLongClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final int position;

    public PhotoLongClickListener(PhotoAdapter photoAdapter, PhotoAdapter.PhotoViewHolder photoViewHolder, int position) {
        this.adapter = photoAdapter;
        this.holder = photoViewHolder;
        this.position = position;
    }

    /**
     * A long press ends any open action mode, then starts a new selection with only this photo.
     * The activity must be lllfffggg_InnerPhotoAlubActivity, or the cast throws.
     */
    @Override
    public boolean onLongClick(View view) {
        if (this.adapter.actionMode != null) {
            this.adapter.actionMode.finish();
        }
        this.adapter.selectedPhotos = new ArrayList();
        this.adapter.togglePhotoSelection(this.holder, this.position);
        this.adapter.selectionMode = true;
        this.adapter.actionMode = ((lllfffggg_InnerPhotoAlubActivity)this.adapter.activity).startSupportActionMode(this.adapter.actionCallback);
        return true;
    }
}
