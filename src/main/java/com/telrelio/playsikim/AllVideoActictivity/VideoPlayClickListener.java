/*
 * Handles a tap on a video row by starting playback. It first scans the running services for the
 * player service class. Playback goes ahead when that service is not listed, or when it is listed
 * but its static instance is null. To start playback, it stores the adapter's whole video list as
 * JSON and then shows an action ad whose PlayVideoCallback opens the player at this row's
 * position.
 */
package com.telrelio.playsikim.AllVideoActictivity;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.UI.lllfffggg_PlayerService;
import com.telrelio.playsikim.lllfffggg_Main_application;

import com.google.gson.Gson;

import data.VideoListStore;
import app.player.MediaInfo;

import java.util.Iterator;

public class VideoPlayClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final String path;
    public final int position;

    public VideoPlayClickListener(VideoListAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    public void onClick(View view) {
        MediaInfo album = new MediaInfo();
        // album.path gets the entry from the names map for this path, not the path itself.
        album.path = this.adapter.folderData.names.get(this.path);
        boolean isPlayerRunning = false;
        // Integer.MAX_VALUE asks for every running service. The loop checks all of them without
        // stopping early and only ever sets the flag to true.
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) this.adapter.activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            if (lllfffggg_PlayerService.class.getName().equals(it.next().service.getClassName())) {
                isPlayerRunning = true;
            }
        }
        // only start playback when the player service is not already active
        if (!isPlayerRunning || lllfffggg_PlayerService.instance == null) {
            // The list is serialized with Gson and saved under the application context before the
            // ad is requested.
            VideoListStore.saveVideoList(lllfffggg_Main_application.appContext.getApplicationContext(), new Gson().toJson(adapter.videoList));

            AdManager.getInstance(adapter.activity).showActionAd(adapter.activity, new PlayVideoCallback(adapter, album, position), AdManager.actionAdId, "");
        }
    }
}
