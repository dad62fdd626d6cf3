/*
 * Opens the video player screen once an ad finishes. When the ad manager calls onComplete, it
 * launches the player with the album and list position captured at construction.
 */
package com.telrelio.playsikim.AllVideoActictivity;

import android.content.Intent;

import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import app.player.MediaInfo;

public class PlayVideoCallback implements AdManager.AdCallback {
    public final VideoListAdapter adapter;
    public final MediaInfo album;
    public final int position;

    public PlayVideoCallback(VideoListAdapter adapter, MediaInfo album, int position) {
        this.adapter = adapter;
        this.album = album;
        this.position = position;
    }

    @Override
    public void onComplete() {
        Intent mediaPlayerIntent = new Intent(adapter.activity, lllfffggg_VideoPlayActivity.class);
        // The album and list index go to the player as extras under fixed string keys, so the
        // receiving screen must use these same keys.
        mediaPlayerIntent.putExtra("intent_video_album", album);
        mediaPlayerIntent.putExtra("key_current", position);
        mediaPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The adapter's host activity is the launch context, with FLAG_ACTIVITY_NEW_TASK added
        // first.
        adapter.activity.startActivity(mediaPlayerIntent);
    }
}
