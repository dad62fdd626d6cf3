/*
 * Shows one grid cell per album, with a cover thumbnail, the folder path and the item count, and
 * tracks a multi-select mode over those albums. The static folderPhotos map from folder path to
 * its MediaItem list is the data source; folderPaths holds its keys in display order and is
 * reordered by sortFolders from saved preferences. Long presses, clicks and the action callback
 * all change selectedFolders and selectionMode on this adapter and share the static actionMode, so
 * only one album action mode is tracked at a time.
 */
package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.telrelio.playsikim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import media.FolderCount;
import media.MediaItem;
import util.PrefsHelper;

public
class FolderAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements SectionTitleProvider {
    public Activity activity;
    public ActionMode.Callback actionCallback;
    /**
     * Static, so listeners and callbacks reach the current action mode without a reference to the
     * adapter; null when no mode is open.
     */
    public static ActionMode actionMode;
    /**
     * Keyed by folder path; getItemCount uses this map's size and each bind looks up its folder
     * here.
     */
    public static HashMap<String, ArrayList<MediaItem>> folderPhotos;
    /**
     * Paths in display order; indices here are the adapter positions used by binding, clicks and
     * selection.
     */
    public String[] folderPaths;
    public ArrayList<String> selectedFolders;
    /**
     * True means the next select-all press selects every folder.
     */
    public boolean selectAll;
    public boolean selectionMode;

    public FolderAdapter(Activity activity) {
        this.selectionMode = false;
        this.selectAll = true;
        this.selectedFolders = new ArrayList();
        this.activity = activity;
        // The callback is created once and reused for every action mode this adapter starts.
        this.actionCallback = new FolderActionCallback(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder)viewHolder;
        String[] paths = this.folderPaths;
        // A position past folderPaths, or a folder with no items, leaves the holder without
        // binding.
        if (paths == null || paths.length <= position) {
            return;
        }
        String folderPath = paths[position];
        if (folderPhotos.get(folderPath) == null || folderPhotos.get(folderPath).size() <= 0) {
            return;
        }
        if (this.selectedFolders != null && this.selectedFolders.size() > 0 && this.selectedFolders.contains(this.folderPaths[position])) {
            folderViewHolder.selectionView.setVisibility(View.VISIBLE);
        } else {
            folderViewHolder.selectionView.setVisibility(View.GONE);
        }
        // The first item of the folder is the cover image; Glide shows the placeholder until it
        // loads.
        Glide.with(this.activity).load(folderPhotos.get(folderPath).get(0).path).placeholder(R.drawable.lllfffggg_place_holder).into(folderViewHolder.folderImage);
        folderViewHolder.folderName.setText(folderPath);
        folderViewHolder.folderTotal.setText("" + folderPhotos.get(folderPath).size());
        // Both listeners capture this position and path at bind time.
        folderViewHolder.folderLayout.setOnClickListener(new FolderClickListener(this, folderViewHolder, position, folderPath));
        folderViewHolder.folderLayout.setOnLongClickListener(new FolderLongClickListener(this, folderViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lllfffggg_adapter_layout_photoalbum, viewGroup, false));
    }

    public void sortFolders() {
        // Preferences default to sorting by name, ascending; any Filter value other than "Name"
        // sorts by count.
        String sortOrder = PrefsHelper.getString(this.activity, "Asc", "Ascending");
        String sortBy = PrefsHelper.getString(this.activity, "Filter", "Name");
        if (this.folderPaths == null || this.folderPaths.length <= 0) {
            return;
        }
        if (sortBy.equalsIgnoreCase("Name")) {
            if (sortOrder.equalsIgnoreCase("Ascending")) {
                // Name order is String.compareTo, which is case-sensitive, so "Zoo" comes before
                // "apple"; the descending branch uses the reverse of that natural order.
                Arrays.sort(this.folderPaths, new StringComparator(this));
            } else {
                Arrays.sort(this.folderPaths, Collections.reverseOrder());
            }
            this.notifyDataSetChanged();
        } else {
            try {
                int n;
                // With an empty or null map the paths keep their order, but the adapter still
                // refreshes.
                if (folderPhotos != null && folderPhotos.size() > 0) {
                    ArrayList folderCounts = new ArrayList();
                    for (String path : this.folderPaths) {
                        FolderCount folderCount = new FolderCount();
                        folderCount.folderPath = path;
                        // A path missing from the map throws here; the catch below then skips both
                        // the rewrite and the refresh, leaving folderPaths as it was.
                        folderCount.count = folderPhotos.get(path).size();
                        folderCounts.add(folderCount);
                    }
                    Collections.sort(folderCounts, new CountComparator(this, sortOrder));
                    // folderCounts has one entry per path, so this rewrites folderPaths in place. For
                    // example, counts {A:3, B:9} sorted descending give [B, A].
                    for (n = 0; n < folderCounts.size(); ++n) {
                        this.folderPaths[n] = ((FolderCount)folderCounts.get(n)).folderPath;
                    }
                }
                this.notifyDataSetChanged();
            }
            catch (Exception exception) {
            }
        }
    }

    @Override
    public String getSectionTitle(int position) {
        String[] paths = this.folderPaths;
        if (paths != null && paths.length > position) {
            // The fast-scroll bubble shows the first character of the path; out-of-range positions
            // get an empty title.
            return paths[position].substring(0, 1);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Counts map keys, not folderPaths entries.
        if (folderPhotos != null && folderPhotos.size() > 0) {
            return folderPhotos.size();
        }
        return 0;
    }

    /**
     * Adds or removes this folder's path and shows or hides its overlay at once, without a rebind.
     * When the selection empties, selection mode ends and actionMode is finished. Exceptions
     * are printed, and the selection stays as far as it got.
     */
    public void toggleFolderSelection(FolderViewHolder folderViewHolder, int position) {
        try {
            if (this.selectedFolders != null && this.selectedFolders.size() > 0) {
                if (this.selectedFolders.contains(this.folderPaths[position])) {
                    this.selectedFolders.remove(this.folderPaths[position]);
                    folderViewHolder.selectionView.setVisibility(View.GONE);
                } else {
                    this.selectedFolders.add(this.folderPaths[position]);
                    folderViewHolder.selectionView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty list always gets the folder added; the toggle above only applies when
                // something is already selected.
                this.selectedFolders.add(this.folderPaths[position]);
                folderViewHolder.selectionView.setVisibility(View.VISIBLE);
            }
            if (this.selectedFolders != null && this.selectedFolders.size() <= 0) {
                this.selectionMode = false;
                // Finishing runs FolderActionCallback.onDestroyActionMode, which replaces the list
                // and clears the static actionMode.
                actionMode.finish();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Holds the cell views: cover, name, count and the overlay shown for selected folders.
     */
    public class FolderViewHolder
    extends RecyclerView.ViewHolder {
        public RelativeLayout folderLayout;
        public ImageView folderImage;
        public TextView folderName;
        public TextView folderTotal;
        public RelativeLayout selectionView;

        public FolderViewHolder(View view) {
            super(view);
            this.folderLayout = (RelativeLayout)view.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView)view.findViewById(R.id.folderImage);
            this.folderName = (TextView)view.findViewById(R.id.tv_folderName);
            this.folderTotal = (TextView)view.findViewById(R.id.tv_folderTotal);
            this.selectionView = (RelativeLayout)view.findViewById(R.id.rlt_selectionview);
        }

    }

}
