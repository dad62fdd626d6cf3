/*
 * After the media scanner finishes a file, opens a share chooser for it as a video, using the
 * content Uri that the scan returned.
 */
package app.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;

    public ShareScanListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent videoShare = new Intent(Intent.ACTION_SEND);
        videoShare.setType("video/*");
        // Adds an extra under the key VSMP, built from the app's package name.
        videoShare.putExtra("VSMP", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        videoShare.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(videoShare, "Share Video"));
    }
}
