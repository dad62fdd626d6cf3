/*
 * Runs once the full-screen ad finishes and starts lllfffggg_VideoPlayActivity with the chosen
 * video and its list index.
 */
package app.video;

import android.content.Intent;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.AllVideoActictivity.VideoListAdapter;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import app.player.MediaInfo;

public class OpenPlayerAdListener implements AdManager.AdCallback {

    public final VideoListAdapter owner;
    public final MediaInfo videoAlbum;
    /**
     * Index of the tapped row in the adapter's list.
     */
    public final int currentIndex;

    public OpenPlayerAdListener(VideoListAdapter owner, MediaInfo videoAlbum, int currentIndex) {
        this.owner = owner;
        this.videoAlbum = videoAlbum;
        this.currentIndex = currentIndex;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(owner.activity, lllfffggg_VideoPlayActivity.class);
        // Passes the media under intent_video_album and the list index under key_current.
        intent.putExtra("intent_video_album", videoAlbum);
        intent.putExtra("key_current", currentIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }

}
