/*
 * Reports a failed subtitle search on the fragment held by the given task: it shows a short toast
 * whose text depends on the exception type, then hides the fragment's progress bar. An
 * UnknownHostException gets the connection message, and any other exception gets the generic one.
 */
package com.telrelio.playsikim.UI;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.net.UnknownHostException;
import java.util.Objects;

public class ShowErrorRunnable implements Runnable {

    public final lllfffggg_SubtitleOnlineFragment.SubtitleSearchTask task;

    public final Exception error;

    public ShowErrorRunnable(lllfffggg_SubtitleOnlineFragment.SubtitleSearchTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        Objects.requireNonNull(task);

        Context context;
        String message;
        if (error instanceof UnknownHostException) {
            context = task.subtitleFragment.getContext();
            // The quote characters are part of the string, so they appear in the toast.
            message = "\"Internet is not working please check your connection settings\"";
        } else {
            context = task.subtitleFragment.getContext();
            message = "Something went wrong please try again after sometime";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        // The player is resumed and the dialog dismissed only while a host activity is attached.
        if (task.subtitleFragment.dismissCallback != null) {
            ((lllfffggg_VideoPlayActivity) task.subtitleFragment.dismissCallback).resumePlayer();
            task.subtitleFragment.dismiss();
        }

        // Runs in both paths, so the progress bar is hidden even when the fragment is not
        // dismissed.
        task.subtitleFragment.progressBar.setVisibility(View.GONE);
    }
}
