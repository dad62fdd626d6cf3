package app.player;

import android.view.View;
import android.widget.ProgressBar;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import java.net.UnknownHostException;

/**
 * Runs on the UI thread to report a subtitle failure. It hides the progress bar, dismisses
 * subtitleDialog when one exists, and shows a message.
 */
public class ShowErrorTask implements Runnable {
    public final lllfffggg_VideoPlayActivity activity;
    public final Throwable error;

    public ShowErrorTask(lllfffggg_VideoPlayActivity activity, Throwable throwable) {
        this.activity = activity;
        error = throwable;
    }

    @Override
    public void run() {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        androidx.fragment.app.DialogFragment dialog = activity.subtitleDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only UnknownHostException gets the connection message; every other error shows the
        // generic one.
        activity.showToast(error instanceof UnknownHostException ? "\"Internet is not working please check your connection settings\""
                : "Something went wrong please try again after sometime");
    }
}
