/*
 * Opens a popup menu for one video file with share, delete and rename actions. Share scans the
 * file first and shares it from ShareScanListener. Delete and rename look up the file's media id
 * in folderData.ids and hand off to FileDialogs.
 */
package app.video;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.telrelio.playsikim.AllVideoActictivity.VideoListAdapter;
import com.telrelio.playsikim.R;

import util.AppUtils;

public class VideoMenuClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final String filePath;

    public VideoMenuClickListener(VideoListAdapter adapter, String filePath) {
        this.adapter = adapter;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(AppUtils.wrapContext(view.getContext()), view);
        menu.inflate(R.menu.lllfffggg_options_video_list);

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Scanning first supplies the content Uri that the share intent attaches.
                if (itemId == R.id.action_share) {
                    MediaScannerConnection.scanFile(adapter.activity, new String[]{filePath}, null, new ShareScanListener(adapter.activity));
                } else if (itemId == R.id.action_delete) {
                    // Unboxing requires filePath to have an entry in ids.
                    int mediaId = adapter.folderData.ids.get(filePath);
                    FileDialogs.showDeleteDialog(adapter.activity, filePath, mediaId);
                    Log.d("dev123", "we are here");
                } else if (itemId == R.id.action_rename) {

                    String fileName = adapter.folderData.names.get(filePath);
                    String extension = "";
                    // As with delete, unboxing fails if filePath has no id entry.
                    int mediaId=adapter.folderData.ids.get(filePath);
                    int dotIndex = fileName.lastIndexOf('.');
                    // Splits at the last dot: "clip.final.mp4" gives name "clip.final" and
                    // extension ".mp4". ".hidden" has its dot at index 0 and keeps an empty
                    // extension.
                    if (dotIndex > 0) {
                        extension = fileName.substring(dotIndex, fileName.length());
                        fileName = fileName.substring(0, dotIndex);
                    }
                    FileDialogs.showRenameDialog(adapter.activity, fileName, filePath, extension,mediaId);
                }
                // Returning false tells PopupMenu the click was not consumed.
                return false;
            }
        });
        menu.show();
    }

}
