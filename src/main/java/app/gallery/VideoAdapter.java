/*
 * Shows a static list of media items as a RecyclerView grid of Glide-loaded thumbnails and keeps a
 * per-adapter selection that VideoActionModeCallback edits through public fields. A plain tap sets
 * the slideshow's static list and index, shows an ad and starts the slideshow on completion, or
 * toggles the item while selection mode is on. A long press finishes any open mode, starts a
 * selection holding just that item and opens a new action mode. The item list and the ActionMode
 * are static and shared with the callbacks.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.telrelio.playsikim.R;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

import java.util.ArrayList;

import media.MediaItem;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    /**
     * Set from outside and shared by every instance; the slideshow receives this same reference,
     * and every position here indexes into it.
     */
    public static ArrayList<MediaItem> allItems;
    /**
     * While true, taps toggle selection instead of opening the slideshow.
     */
    public boolean selectionMode = false;
    /**
     * true means the select-all item selects everything on its next tap; false means it clears.
     */
    public boolean selectAllPending = true;
    /**
     * Replaced by a fresh list rather than emptied, so a DeleteFilesTask holding the earlier list
     * keeps its contents.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Static so VideoDeleteCallback can finish it; onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode;
    public ActionMode.Callback actionModeCallback;

    public VideoAdapter(Activity activity) {
        this.activity = activity;
        // One callback per adapter, reused for every action mode this adapter opens.
        actionModeCallback = new VideoActionModeCallback(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lllfffggg_fragment_video_itemview, parent, false));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // Every path sets the overlay, since a recycled holder may still show the previous item's
        // state.
        if (selectedItems == null || selectedItems.size() <= 0) {
            holder.selectionView.setVisibility(View.GONE);
        } else if (selectedItems.contains(allItems.get(position))) {
            holder.selectionView.setVisibility(View.VISIBLE);
        } else {
            holder.selectionView.setVisibility(View.GONE);
        }
        // The placeholder shows until Glide has loaded the thumbnail from the file path.
        Glide.with(this.activity).load( allItems.get(position).path).placeholder(R.drawable.lllfffggg_place_holder).into(holder.folderImage);
        // The position captured at bind time serves both the toggle and the slideshow start index.
        holder.folderLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (VideoAdapter.this.selectionMode) {
                    toggleSelection(holder, position);
                } else {
                    // The list and start index go into the slideshow's static fields first. The
                    // activity starts only once onComplete fires.
                    lllfffggg_SlideShowActivity.mediaItems = VideoAdapter.allItems;
                    lllfffggg_SlideShowActivity.currentPosition = position;
                    AdManager.getInstance(activity).showAd(activity, new AdManager.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, lllfffggg_SlideShowActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    }, AdManager.adPlacement, "");
                }
            }
        });
        // A long press ends any open action mode, then starts a fresh selection holding only this
        // item and opens a new mode. The host must be lllfffggg_MainActivity.
        holder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (VideoAdapter.actionMode != null) {
                    VideoAdapter.actionMode.finish();
                }
                VideoAdapter.this.selectedItems = new ArrayList<>();
                VideoAdapter.this.selectedItems.clear();
                toggleSelection(holder, position);
                VideoAdapter.this.selectionMode = true;
                VideoAdapter.actionMode = ((lllfffggg_MainActivity) VideoAdapter.this.activity).startSupportActionMode(VideoAdapter.this.actionModeCallback);
                return true;
            }
        });
    }

    public int getItemCount() {
        // Returns 0 while the static list is unset or empty, so the adapter can be attached before
        // a list is set.
        if (allItems == null || allItems.size() <= 0) {
            return 0;
        }
        return allItems.size();
    }


    /**
     * Holds the tappable container, the thumbnail and the overlay shown for a selected item.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout folderLayout;
        public ImageView folderImage;
        public RelativeLayout selectionView;

        public VideoViewHolder(View layoutView) {
            super(layoutView);
            this.folderLayout = (RelativeLayout) layoutView.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView) layoutView.findViewById(R.id.folderImage);
            this.selectionView = (RelativeLayout) layoutView.findViewById(R.id.rlt_selectionview);
        }
    }

    /**
     * Adds the item at position if absent or removes it if present, showing or hiding the overlay
     * to match. E.g. after a long press the list is new and empty, so the first branch adds the
     * item and the selection becomes [item].
     */
    public void toggleSelection(VideoViewHolder holder, int position) {
        try {
            if (selectedItems == null || selectedItems.size() <= 0) {
                selectedItems.add(allItems.get(position));
                holder.selectionView.setVisibility(View.VISIBLE);
            } else if (selectedItems.contains(allItems.get(position))) {
                selectedItems.remove(allItems.get(position));
                holder.selectionView.setVisibility(View.GONE);
            } else {
                selectedItems.add(allItems.get(position));
                holder.selectionView.setVisibility(View.VISIBLE);
            }
            // An emptied selection ends selection mode and finishes the action mode; any exception
            // in this method is caught and dropped without a message, unlike the photo adapter's
            // toast.
            if (selectedItems != null && selectedItems.size() <= 0) {
                selectionMode = false;
                actionMode.finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Empties the selection, finishes any open action mode and rebinds all rows so every overlay
     * hides.
     */
    public void clearSelection() {
        if (selectedItems != null) {
            selectedItems = new ArrayList<>();
            selectedItems.clear();
            if (actionMode != null) {
                actionMode.finish();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Copies every reference from allItems into a new selection and rebinds all rows; with an
     * unset or empty list nothing changes, and selectionMode is left untouched.
     */
    public void selectAll() {
        if (allItems != null && allItems.size() > 0) {
            selectedItems = new ArrayList<>();
            selectedItems.clear();
            selectedItems.addAll(allItems);
            notifyDataSetChanged();
        }
    }
}
