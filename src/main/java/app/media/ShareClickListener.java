/*
 * Shares the video at one adapter position with other apps through the system chooser. It sends a
 * FileProvider content URI as the stream with a generic video MIME type.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telrelio.playsikim.R;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public ShareClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Shares through a chooser with a content URI built from the authority in the string resource.
     */
    @Override
    public void onClick(View view) {
        // getUriForFile throws IllegalArgumentException if the path is outside the roots
        // configured for this authority.
        Uri videoUri = FileProvider.getUriForFile(
                adapter.activity,
                adapter.activity.getString(R.string.file_provider_authority),
                new File(adapter.items.get(position).path));

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Items from the loaders are either mp4 or 3gp, so the MIME type names video in general
        // rather than one container.
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, "Share Video Using"));
    }

}
