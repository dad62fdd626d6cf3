/*
 * Handles a tap on a row of the subtitle file browser. The tapped entry is read from the view tag
 * set by DirectoryAdapter; a folder replaces the shared adapter's contents with that folder's
 * listing, while anything else is loaded as a caption file into the video activity. Both the
 * adapter and the callback are static fields of the subtitle dialog fragment, and the callback
 * must be the video play activity for the cast to succeed.
 */
package app.player;

import android.net.Uri;
import android.view.View;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_DirectoryViewHolder;
import com.telrelio.playsikim.UI.lllfffggg_SubtiteDialogFragment;
import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import java.io.File;
import java.util.List;

public class DirectoryClickListener implements View.OnClickListener {

    public final lllfffggg_DirectoryViewHolder holder;

    public DirectoryClickListener(lllfffggg_DirectoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DirectoryItem item = (DirectoryItem) holder.tvDirName.getTag(R.id.file_path);
        DirectoryAdapter adapter = lllfffggg_SubtiteDialogFragment.adapter;
        String subTitlePath = item.path;
        // An entry without a path is ignored.
        if (subTitlePath == null) return;
        File file = new File(subTitlePath);
        // A path whose last name part is empty, or that is not an existing directory, is treated
        // as a subtitle file.
        if (file.getName().isEmpty() || !file.isDirectory()) {
            com.telrelio.playsikim.UI.DismissCallback dismissCallback = lllfffggg_SubtiteDialogFragment.dismissCallback;
            lllfffggg_VideoPlayActivity videoPlayActivity = (lllfffggg_VideoPlayActivity) dismissCallback;
            videoPlayActivity.selectedSubtitleIndex = -1;
            videoPlayActivity.subTitleView.setCaptionsViewLoadListener(videoPlayActivity);
            // A vtt extension, matched without regard to case, loads with type 2; every other
            // extension loads with type 1.
            if ("vtt".equalsIgnoreCase(lllfffggg_SubtiteDialogFragment.getFileExtension(subTitlePath))) {
                videoPlayActivity.subTitleView.setCaptionsSource(Uri.parse(subTitlePath), 2, null);
            } else {
                videoPlayActivity.subTitleView.setCaptionsSource(Uri.parse(subTitlePath), 1, null);
            }
            videoPlayActivity.showSubtitles();
        } else {
            List<DirectoryItem> items = lllfffggg_SubtiteDialogFragment.listDirectory(item.path);
            // Clearing and refilling the same list object keeps the adapter's reference, and
            // notifyDataSetChanged then redraws every row.
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
