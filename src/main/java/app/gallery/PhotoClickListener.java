/*
 * Handles a tap on a photo cell. In selection mode it toggles that photo; otherwise it points the
 * slideshow's static fields at the album list and start index, shows an ad through AdManager, and
 * opens the slideshow when the ad callback completes.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final int position;

    public PhotoClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder, equal to position for this bind.
        int startIndex = (Integer) v.getTag();
        if (this.adapter.selectionMode) {
            this.adapter.togglePhotoSelection(holder, position);
        } else {
            // The slideshow gets the adapter's own list, so later changes to photos are visible to
            // it.
            lllfffggg_SlideShowActivity.mediaItems = this.adapter.photos;
            lllfffggg_SlideShowActivity.currentPosition = startIndex;
            AdManager.getInstance(this.adapter.activity).showAd(this.adapter.activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(PhotoClickListener.this.adapter.activity, lllfffggg_SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PhotoClickListener.this.adapter.activity.startActivity(intent);
                }
            }, AdManager.adOption, "");
        }
    }
}
