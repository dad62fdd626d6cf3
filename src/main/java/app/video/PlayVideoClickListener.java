/*
 * Handles a tap on a video row. Unless lllfffggg_PlayerService is already running, it saves the
 * adapter's whole video list as JSON, then shows a full-screen ad whose OpenPlayerAdListener opens
 * the player at the tapped position.
 */
package app.video;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.UI.lllfffggg_PlayerService;
import com.telrelio.playsikim.lllfffggg_Main_application;

import com.google.gson.Gson;
import com.telrelio.playsikim.AllVideoActictivity.VideoListAdapter;

import data.VideoListStore;
import app.player.MediaInfo;

public class PlayVideoClickListener implements View.OnClickListener {

    public final VideoListAdapter owner;
    public final String filePath;
    public final int position;

    public PlayVideoClickListener(VideoListAdapter owner, String filePath, int position) {
        this.owner = owner;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MediaInfo info = new MediaInfo();
        // Only path is filled, taken from the folderData.names entry under filePath.
        info.path = owner.folderData.names.get(filePath);

        ActivityManager activityManager = (ActivityManager) owner.activity.getSystemService(Context.ACTIVITY_SERVICE);

        boolean isServiceRunning = false;

        // Checks every running service for one whose class name matches lllfffggg_PlayerService;
        // the loop keeps going after a match.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {

            if (lllfffggg_PlayerService.class.getName().equals(serviceInfo.service.getClassName())) {

                isServiceRunning = true;

            }

        }

        // Do not open the player while the player service is already running.
        if (isServiceRunning && lllfffggg_PlayerService.instance != null) {
            return;
        }

        // Store the video list before opening the player.
        VideoListStore.saveVideoList(lllfffggg_Main_application.instance.getApplicationContext(), new Gson().toJson(owner.videoList));
        // The player opens only after the ad callback fires, so the saved list is already in place
        // by then.
        AdManager.getInstance(owner.activity).showFullScreenAd(owner.activity, new OpenPlayerAdListener(owner, info, position), AdManager.fullScreenAdId, "");
    }

}
