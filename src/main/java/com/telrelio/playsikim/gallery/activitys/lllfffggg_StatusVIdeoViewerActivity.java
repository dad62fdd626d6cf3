/*
 * Plays one video as soon as the screen is created: the path is read from the intent, and the
 * platform MediaController provides play, pause and seeking over the VideoView.
 */
package com.telrelio.playsikim.gallery.activitys;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrelio.playsikim.R;

/**
 * Plays the video whose path comes in the extra "video", with the platform's playback controls.
 */
public class lllfffggg_StatusVIdeoViewerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_status_video_viewer);
        videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the control bar over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // setVideoPath prepares asynchronously, and VideoView begins playback once prepared, so
        // start() may be called right away.
        videoView.setVideoPath(getIntent().getStringExtra("video"));
        videoView.start();
    }
}
