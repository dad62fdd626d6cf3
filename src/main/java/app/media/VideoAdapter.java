/*
 * RecyclerView adapter that shows each VideoItem as a row with its name and thumbnail bitmap, plus
 * open, delete, share and rename controls. Each control gets a listener built with the adapter and
 * the row position, so listeners read and change items through the adapter. For example,
 * RenameSaveClickListener edits an item in place and calls notifyDataSetChanged.
 */
package app.media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    /**
     * This is the caller's list itself, assigned directly, so changes made by the listeners or the
     * caller appear after a notify call.
     */
    public ArrayList<VideoItem> items;
    public Activity activity;

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public ImageView thumbnailView;
        public ImageView deleteView;
        public ImageView shareView;
        public ImageView editView;
        public FrameLayout bottomLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.file_name);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
            deleteView = itemView.findViewById(R.id.del_vid);
            shareView = itemView.findViewById(R.id.share_vid);
            editView = itemView.findViewById(R.id.edit_vid);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
        }
    }

    public VideoAdapter(Activity context, ArrayList<VideoItem> dataSet) {
        this.items = dataSet;
        activity = context;
    }

    @Override
    public VideoAdapter.VideoViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lllfffggg_video_layout, parent, false);

        return new VideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        holder.fileNameView.setText(items.get(position).name);
        holder.thumbnailView.setImageBitmap(items.get(position).thumbnail);
        // Each listener stores the position from bind time and reaches its item through
        // items.get(position).
        holder.thumbnailView.setOnClickListener(new OpenVideoListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        holder.shareView.setOnClickListener(new ShareClickListener(this, position));
        holder.editView.setOnClickListener(new RenameClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return items.size();
    }
}
