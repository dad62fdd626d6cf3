/*
 * Shows a popup menu of share, delete and rename actions for the one video file path captured at
 * construction. Each action reads the adapter's shared folder data, keyed by that path, to get the
 * file's media id or display name. It then hands off to a media scan or a file dialog, and all
 * further work happens there.
 */
package com.telrelio.playsikim.AllVideoActictivity;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.telrelio.playsikim.R;

import util.AppUtils;
import app.video.FileDialogs;
import app.video.ShareScanListener;

public class VideoOptionsListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final String path;

    public VideoOptionsListener(VideoListAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    public void onClick(View view) {
        // The popup is built on a context wrapped by AppUtils rather than on the raw view context.
        PopupMenu popupMenu = new PopupMenu(AppUtils.wrapContext(view.getContext()), view);
        popupMenu.inflate(R.menu.lllfffggg_options_video_list);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.action_share) {
                    // Share starts a media scan of just this path with no MIME type;
                    // ShareScanListener, built with the activity, receives the scan result.
                    MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, new ShareScanListener(adapter.activity));
                } else if (id == R.id.action_delete) {
                    // The path must be a key in the ids map, since unboxing a missing entry throws
                    // before the dialog opens.
                    int mediaId = adapter.folderData.ids.get(path).intValue();
                    FileDialogs.showDeleteDialog(adapter.activity, path, mediaId);
                    Log.d("devtag123","we are here");
                } else if (id == R.id.action_rename) {
                    String name = adapter.folderData.names.get(path);
                    String extension = "";

                    // Splits off the extension at the last dot: for "clip.mp4", dotIdx is 4, so
                    // extension is ".mp4" and name is "clip". A name with no dot, or whose only
                    // dot is the first character, keeps the whole name and an empty extension.
                    int dotIdx = name.lastIndexOf('.');
                    if (dotIdx > 0) {
                        extension = name.substring(dotIdx, name.length());
                        name = name.substring(0, dotIdx);
                    }
                    int mediaId = adapter.folderData.ids.get(path).intValue();
                    FileDialogs.showRenameDialog(adapter.activity, name, path, extension, mediaId);
                }
                // Returning false reports the item click as not consumed, after any action has
                // already been started.
                return false;
            }
        });
        popupMenu.show();
    }

}
