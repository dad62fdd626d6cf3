/*
 * Runnable that hides the progress bar if there is one and then shows the subtitles.
 */
package app.player;

import android.view.View;
import android.widget.ProgressBar;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

public class ShowSubtitleStatusTask implements Runnable {
    public final lllfffggg_VideoPlayActivity activity;

    public ShowSubtitleStatusTask(lllfffggg_VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Only when selectedSubtitleIndex is 101 is the online dialog dismissed and the
        // download-folder message shown; subtitleOnlineDialog must be non-null in that case.
        if (activity.selectedSubtitleIndex == 101) {
            activity.subtitleOnlineDialog.dismiss();
            activity.showToast("Subtitle file is available in download folder");
        }
        activity.showSubtitles();
    }
}
