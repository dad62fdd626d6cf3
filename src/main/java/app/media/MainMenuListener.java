/*
 * Ad callback that opens the Instagram downloader screen from the given video downloader activity
 * once the ad flow completes.
 */
package app.media;

import android.content.Intent;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.lllfffggg_InstaDownloaderMainActivity;
import com.telrelio.playsikim.lllfffggg_VideoDownloaderMain;

public class MainMenuListener implements AdManager.AdCallback {

    public final lllfffggg_VideoDownloaderMain activity;

    public MainMenuListener(lllfffggg_VideoDownloaderMain activity) {
        this.activity = activity;
    }

    /**
     * Called by AdManager when the ad finishes, so navigation waits for the ad.
     */
    @Override
    public void onComplete() {
        Intent openMainActivity = new Intent(activity.activity, lllfffggg_InstaDownloaderMainActivity.class);
        activity.startActivity(openMainActivity);
    }
}
