/*
 * On a folder tap, shows a full-screen ad, then in the ad callback's onComplete opens
 * lllfffggg_SubListingActivity with that folder's video paths.
 */
package app.video;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.AllVideoActictivity.lllfffggg_SubListingActivity;

import java.util.ArrayList;

/**
 * Shows an ad, then opens the video list of the clicked folder.
 */
public class FolderOpenListener implements View.OnClickListener {

    public final FolderListAdapter owner;
    /**
     * Adapter position recorded when the row was bound.
     */
    public final int position;

    public FolderOpenListener(FolderListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(owner.activity).showFullScreenAd(owner.activity,new AdManager.AdCallback() {

            @Override
            public void onComplete() {
                Intent subListIntent = new Intent(owner.activity, lllfffggg_SubListingActivity.class);
                // Uses the position captured at bind time; the cast to ArrayList requires
                // folderVideos to hold ArrayList values.
                owner.selectedFiles = owner.folderVideos.get(owner.folderNames.get(position));
                subListIntent.putExtra("key", (ArrayList<String>) owner.selectedFiles);
                owner.activity.startActivity(subListIntent);

            }
        }, AdManager.fullScreenAdId , "");

    }
}
