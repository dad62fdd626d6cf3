/*
 * Handles a tap on an album cell. In selection mode the tap toggles that album; otherwise it
 * publishes the album's items into static fields of the inner album and slideshow activities, then
 * asks AdManager to show an ad and opens the inner album only when the ad callback completes.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_InnerPhotoAlubActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FolderAdapter.FolderViewHolder holder;
    public final int position;
    public final String folderPath;

    public FolderClickListener(FolderAdapter adapter,
                                 FolderAdapter.FolderViewHolder holder,
                                 int position, String folderPath) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.folderPath = folderPath;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.selectionMode) {
            this.adapter.toggleFolderSelection(this.holder, this.position);
        } else {
            // The activities receive the map's own list object, not a copy.
            lllfffggg_InnerPhotoAlubActivity.mediaItems = FolderAdapter.folderPhotos.get(this.folderPath);
            lllfffggg_SlideShowActivity.mediaItems = lllfffggg_InnerPhotoAlubActivity.mediaItems;
            lllfffggg_SlideShowActivity.currentPosition = this.position;
            AdManager.getInstance(this.adapter.activity).showAd(this.adapter.activity, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    // No intent extras are set; the started activity reads the static fields
                    // assigned above.
                    Intent intent = new Intent(FolderClickListener.this.adapter.activity, lllfffggg_InnerPhotoAlubActivity.class);
                    FolderClickListener.this.adapter.activity.startActivity(intent);
                }
            }, AdManager.adOption, "");
        }
    }
}
