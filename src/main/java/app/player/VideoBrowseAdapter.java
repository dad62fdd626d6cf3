/*
 * Binds each VideoItem to a browse row. Title, duration, size, resolution and the file's modified
 * time each fall back or go null when missing, a Glide thumbnail is loaded from the file, and the
 * row's background marks the selected item. Clicks on the row go to the view holder, which finds
 * the item through a position tag set at bind time.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_VideoBrowseViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The playlist shown in the player's browse panel. The selected item is highlighted, and a tap on
 * a row's thumbnail or text plays that item.
 */
public class VideoBrowseAdapter extends RecyclerView.Adapter<lllfffggg_VideoBrowseViewHolder> {

    public final ArrayList<VideoItem> items;

    public VideoBrowseAdapter(ArrayList<VideoItem> items) {
        // A null list becomes an empty one, so counting and binding never meet null. A non-null
        // list is kept by reference, so changes the caller makes show after a notify.
        this.items = items != null ? items : new ArrayList<VideoItem>();
    }

    @Override
    public lllfffggg_VideoBrowseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lllfffggg_video_browse_item, parent, false);
        return new lllfffggg_VideoBrowseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(lllfffggg_VideoBrowseViewHolder holder, int position) {
        VideoItem item = items.get(position);
        holder.position = position;
        // Falls back to the file name when there is no title.
        holder.setTextOrHide(item.title != null ? item.title : item.name, holder.tvVideoTitle);
        holder.setTextOrHide(item.durationText, holder.tvVideoDuration);
        holder.setTextOrHide(item.sizeText, holder.tvVideoSize);
        // Ready resolution text wins. Otherwise width and height are joined, so "1920" and "1080"
        // give "1920X1080". With either one missing the text is null.
        holder.setTextOrHide(item.resolution != null ? item.resolution
                : item.width != null && item.height != null ? item.width + "X" + item.height : null, holder.tvDimension);
        File file = item.path != null ? new File(item.path) : null;
        // The date is read only for a path that exists on disk, formatted as dd-MM-yyyy HH:mm:ss
        // in the default locale. No path or a missing file gives null.
        holder.setTextOrHide(file != null && file.exists() ? new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                .format(new Date(file.lastModified())) : null, holder.tvVideoModified);
        // A null file goes to Glide as is, and the placeholder stands in until a thumbnail
        // arrives.
        Glide.with(holder.itemView.getContext()).load(file).placeholder(R.drawable.lllfffggg_place_holder)
                .into(holder.ivVideoLink);
        // Set on every bind, so a recycled row never keeps the highlight of the item it showed
        // before.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                item.selected ? R.color.tabselectcolor : R.color.transparent));
        // The holder reads the row's position back from this tag.
        holder.ivVideoLink.setTag(R.id.tag_video_position, position);
        holder.linear_video_content.setTag(R.id.tag_video_position, position);
        holder.ivVideoLink.setOnClickListener(holder);
        holder.linear_video_content.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
