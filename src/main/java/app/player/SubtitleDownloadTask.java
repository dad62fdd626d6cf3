/*
 * Downloads a gzip-compressed subtitle from a URL on a background thread, writes it uncompressed
 * to the Download folder as fileName plus .srt, then parses it into the captions view on the UI
 * thread. The listener must be a CaptionsViewCallbackImpl, and errors reach the video activity
 * through the captions view's load listener as a ShowErrorTask. The file field carries the result
 * from doInBackground to onPostExecute: null there means the download failed.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.telrelio.playsikim.UI.lllfffggg_CaptionsView;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public class SubtitleDownloadTask extends AsyncTask<String, String, String> {

    public final String fileName;
    public File file;
    public final CaptionsCallback listener;

    public SubtitleDownloadTask(CaptionsCallback listener, String fileName) {
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public String doInBackground(String... url) {
        int count;
        try {
            // Only the first URL argument is used; extra arguments are ignored, and an empty
            // argument list throws, which the catch reports.
            URL urlSrt = new URL(url[0]);
            URLConnection connection = urlSrt.openConnection();
            // The response body is always read as gzip, so an uncompressed reply throws here and
            // goes to the error path.
            InputStream inStream = new GZIPInputStream(connection.getInputStream());
            BufferedInputStream inbuff = new BufferedInputStream(inStream);
            file = new File(Environment.getExternalStorageDirectory() + "/Download", fileName + ".srt");
            // The content length is the size of the compressed body, or -1 when unknown; for
            // example a length of 20000 gives a 20000-byte buffer, while -1 gives 8192.
            int lengthOfFile = connection.getContentLength();
            // Closing inbuff also closes the gzip stream and the connection's stream under it.
            try (inbuff; FileOutputStream output = new FileOutputStream(file)) {
                // the server may send no usable length, so fall back to a fixed buffer
                byte data[] = new byte[lengthOfFile > 0 ? lengthOfFile : 8192];
                // read returns -1 at end of stream; each pass writes only the count bytes actually
                // read, which may be fewer than the buffer holds.
                while ((count = inbuff.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            }
        } catch (Exception e) {
            // A partly written file is not parsed.
            file = null;
            Log.e("Error: ", String.valueOf(e.getMessage()));
            CaptionsCallback callback = listener;
            com.telrelio.playsikim.UI.CaptionsViewCallbackImpl captionsCallback = (com.telrelio.playsikim.UI.CaptionsViewCallbackImpl) callback;
            Objects.requireNonNull(captionsCallback);
            Log.d("SubtitleView", String.valueOf(e.getMessage()));
            lllfffggg_CaptionsView.CaptionsViewLoadListener loadListener = captionsCallback.captionsView.loadListener;
            // Without a load listener the error is only logged.
            if (null == loadListener) {
                return null;
            }
            lllfffggg_VideoPlayActivity activity = (lllfffggg_VideoPlayActivity) loadListener;
            // doInBackground runs off the UI thread, so the error message is posted with
            // runOnUiThread.
            activity.runOnUiThread(new ShowErrorTask(activity, e));
        }
        // The String result is always null; onPostExecute relies on the file field instead.
        return null;
    }

    @Override
    public void onProgressUpdate(String... progress) {
    }

    @Override
    public void onPostExecute(String fileName) {
        CaptionsCallback callback = listener;
        // After a failed download file is null; doInBackground has already reported the error.
        if (null == callback || null == file) {
            return;
        }
        com.telrelio.playsikim.UI.CaptionsViewCallbackImpl captionsCallback = (com.telrelio.playsikim.UI.CaptionsViewCallbackImpl) callback;
        try {
            lllfffggg_CaptionsView captionsView = captionsCallback.captionsView;
            // parseCaptions reads the saved file by its path, and the result is assigned to the
            // view's captions.
            captionsView.captions = captionsView.parseCaptions(file.getPath());
        } catch (Exception e) {
            lllfffggg_CaptionsView.CaptionsViewLoadListener loadListener = captionsCallback.captionsView.loadListener;
            // onPostExecute already runs on the UI thread, so runOnUiThread here runs the error
            // task at once.
            if (loadListener != null) {
                lllfffggg_VideoPlayActivity activity = (lllfffggg_VideoPlayActivity) loadListener;
                activity.runOnUiThread(new ShowErrorTask(activity, e));
            }
        }
    }
}
