/*
 * Plays the video whose URI string arrives as the url extra, with standard media controls, and
 * keeps the playback position across pause and resume.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telrelio.playsikim.R;

public class VideoPlayerActivity extends androidx.appcompat.app.AppCompatActivity {

    public VideoView videoView;
    public Uri videoUri;
    /**
     * Saved in onPause and used by onResume to seek back. It starts at 0, so the first onResume,
     * right after onCreate starts playback, seeks to the beginning.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lllfffggg_activity_vid_play);


        videoView = findViewById(R.id.videoView);
        String url = getIntent().getStringExtra("url");
        // Without a url extra, videoUri stays null when it is passed to setVideoURI.
        if (url != null) {
            videoUri = Uri.parse(url);
        }

        MediaController mediaController = new MediaController(this);

        videoView.setVideoURI(videoUri);
        videoView.setMediaController(mediaController);

        videoView.start();
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
            position = videoView.getCurrentPosition();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

}
