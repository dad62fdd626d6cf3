/*
 * Feeds a list of file and folder entries to a RecyclerView, one row per entry. Each bound row
 * shows the entry title, stores the entry on the title view under the file_path tag and attaches a
 * DirectoryClickListener, which reads that tag back when tapped. The items list is public so the
 * click listener can replace its contents and refresh the rows.
 */
package app.player;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrelio.playsikim.R;
import com.telrelio.playsikim.UI.lllfffggg_DirectoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<lllfffggg_DirectoryViewHolder> {

    public List<DirectoryItem> items = new ArrayList<>();

    /**
     * Copies the given entries into its own list, so later changes to the caller's list do not
     * show here.
     */
    public DirectoryAdapter(List<DirectoryItem> directoryItems) {
        items.addAll(directoryItems);
    }

    @Override
    public lllfffggg_DirectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.lllfffggg_rv_subtitle_item_layout, viewGroup, false);
        return new lllfffggg_DirectoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(lllfffggg_DirectoryViewHolder viewHolder, int i) {
        DirectoryItem item = items.get(i);
        viewHolder.tvDirName.setText(item.title);
        viewHolder.tvDirName.setOnClickListener(new DirectoryClickListener(viewHolder));
        viewHolder.tvDirName.setTag(R.id.file_path, item);

        // The folder icon appears only for directories; setting GONE for files keeps a recycled
        // row from showing an earlier row's icon.
        viewHolder.ivFolder.setVisibility(item.isDirectory ? View.VISIBLE : View.GONE);
        viewHolder.ivFolder.setColorFilter(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }
}
