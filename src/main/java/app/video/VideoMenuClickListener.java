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

    public final VideoListAdapter holder;
    public final String filePath;

    public VideoMenuClickListener(VideoListAdapter holder, String filePath) {
        this.holder = holder;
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
                if (itemId == R.id.action_share) {
                    // Sharing waits for the media scan. ShareScanListener then opens the chooser.
                    MediaScannerConnection.scanFile(holder.activity, new String[]{filePath}, null, new ShareScanListener(holder.activity));
                } else if (itemId == R.id.action_delete) {
                    // Unboxing requires filePath to have an entry in positions.
                    int pos = holder.folderData.ids.get(filePath);
                    FileDialogs.showDeleteDialog(holder.activity, filePath, pos);
                    Log.d("dev123", "we are here");
                } else if (itemId == R.id.action_rename) {

                    String fileName = holder.folderData.names.get(filePath);
                    String extension = "";
                    int position=holder.folderData.ids.get(filePath);
                    // Only a dot after the first character splits off the extension. "clip.v1.mp4"
                    // gives "clip.v1" and ".mp4", while ".mp4" stays whole.
                    int i = fileName.lastIndexOf('.');
                    if (i > 0) {
                        extension = fileName.substring(i, fileName.length());
                        fileName = fileName.substring(0, i);
                    }
                    FileDialogs.showRenameDialog(holder.activity, fileName, filePath, extension,position);
                }
                // Returns false for every item.
                return false;
            }
        });
        menu.show();
    }

}
