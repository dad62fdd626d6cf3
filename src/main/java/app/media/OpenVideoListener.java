/*
 * Opens the video at one adapter position in VideoPlayerActivity, passing a FileProvider content
 * URI as a string in the "url" extra.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.telrelio.playsikim.R;

import java.io.File;

public class OpenVideoListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public OpenVideoListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.activity;

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri fileUri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider_authority),
                new File(adapter.items.get(position).path)
        );
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", fileUri.toString());
        context.startActivity(intent);
    }
}
