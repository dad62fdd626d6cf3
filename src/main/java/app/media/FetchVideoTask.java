/*
 * Completion handler for a download started from UrlFragment. It hides the fragment's progress
 * dialog and, when the result contains "Not Public Video", shows a login hint.
 */
package app.media;

import android.widget.Toast;

import app.download.VideoDownloadTask;

public class FetchVideoTask extends VideoDownloadTask {

    public final UrlFragment fragment;

    public FetchVideoTask(UrlFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        fragment.progressDialog.dismiss();


        if (result.contains("Not Public Video")) {
            Toast.makeText(fragment.context, "You need to login for private videos", Toast.LENGTH_SHORT).show();
        }
    }

}
