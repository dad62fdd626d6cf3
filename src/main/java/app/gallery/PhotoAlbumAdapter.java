/*
 * Binds a static list of media items to a RecyclerView grid of Glide-loaded thumbnails and keeps a
 * per-adapter selection that an action mode edits. A plain tap opens the slideshow after an ad, or
 * toggles the item while selection mode is on. A long press starts a new selection and opens the
 * action mode driven by PhotoActionModeCallback. The item list and the open ActionMode are static,
 * so every instance and both callbacks share them. selectedItems, selectionMode and
 * selectAllPending belong to each instance, and the callbacks edit them directly.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    /**
     * Set from outside and shared by all instances; the slideshow receives this same reference,
     * and every position used here indexes into it.
     */
    public static ArrayList<MediaItem> allItems;
    /**
     * While true, taps toggle selection instead of opening the slideshow.
     */
    public boolean selectionMode = false;
    /**
     * true means the select-all menu item selects everything on its next tap; false means it
     * clears.
     */
    public boolean selectAllPending = true;
    /**
     * Several methods assign a fresh list here instead of emptying the old one, so any holder of
     * an older reference, such as a running DeleteFilesTask, keeps its contents.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Static so the delete callback can finish it too; onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode;
    public ActionMode.Callback actionModeCallback;


    public PhotoAlbumAdapter(Activity activity) {
        this.activity = activity;
        // One callback is made per adapter and reused for every action mode this adapter starts.
        actionModeCallback = new PhotoActionModeCallback(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lllfffggg_fragment_photo_itemview, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {


        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;


        // The overlay is set on every path because a recycled holder may still show the previous
        // item's state.
        if (selectedItems != null && selectedItems.size() > 0) {
            if (selectedItems.contains(allItems.get(position))) {
                holder.selectionView.setVisibility(View.VISIBLE);
            } else {
                holder.selectionView.setVisibility(View.GONE);
            }
        } else {
            holder.selectionView.setVisibility(View.GONE);
        }

        Glide.with(activity).load(allItems.get(position).path)
                .placeholder(R.drawable.lllfffggg_place_holder)
                .into(holder.folderImage);


        // The position is captured at bind time and used later for either the toggle or the
        // slideshow index.
        holder.folderLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (selectionMode) {
                    toggleSelection(holder, position);
                } else {
                    OpenPhoto(position);
                }
            }
        });


        // A long press ends any open action mode, then starts a fresh selection holding only this
        // item and opens a new mode. The cast requires the host activity to be
        // lllfffggg_MainActivity.
        holder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (actionMode != null) {
                    actionMode.finish();
                }
                selectedItems = new ArrayList<>();
                selectedItems.clear();

                toggleSelection(holder, position);
                selectionMode = true;
                actionMode = ((lllfffggg_MainActivity) activity).startSupportActionMode(actionModeCallback);

                return true;
            }


        });


    }


    /**
     * The list and index go into the slideshow's static fields before the ad is shown, so they are
     * already set when onComplete starts the activity.
     */
    private void OpenPhoto(final int position) {
        lllfffggg_SlideShowActivity.mediaItems = allItems;
        lllfffggg_SlideShowActivity.currentPosition = position;

        AdManager.getInstance(activity).showAd(activity, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(activity, lllfffggg_SlideShowActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PhotoAlbumAdapter.this.activity.startActivity(intent);
            }
        }, AdManager.adPlacement, "");

    }


    /**
     * Holds the tappable container, the thumbnail view and the overlay shown while the item is
     * selected.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout folderLayout;
        public ImageView folderImage;
        public RelativeLayout selectionView;

        public PhotoViewHolder(View layoutView) {
            super(layoutView);
            folderLayout = (RelativeLayout) layoutView.findViewById(R.id.folder_layout);
            folderImage = (ImageView) layoutView.findViewById(R.id.folderImage);
            selectionView = (RelativeLayout) layoutView.findViewById(R.id.rlt_selectionview);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 while the static list is unset or empty, so the adapter can be attached before
        // any list is set.
        if (allItems != null && allItems.size() > 0) {
            return allItems.size();
        } else {
            return 0;
        }
    }


    /**
     * Adds the item at position if absent or removes it if present, showing or hiding the holder's
     * overlay to match. E.g. with [A] selected, tapping A removes it, the list becomes empty, and
     * selection mode ends with the action mode finished.
     */
    public void toggleSelection(PhotoViewHolder holder, int position) {

        try {

            if (selectedItems != null && selectedItems.size() > 0) {
                if (selectedItems.contains(allItems.get(position))) {
                    selectedItems.remove(allItems.get(position));
                    holder.selectionView.setVisibility(View.GONE);
                } else {
                    selectedItems.add(allItems.get(position));
                    holder.selectionView.setVisibility(View.VISIBLE);
                }
            } else {
                selectedItems.add(allItems.get(position));
                holder.selectionView.setVisibility(View.VISIBLE);
            }

            // Once nothing is selected, selection mode ends and the open action mode is finished.
            if (selectedItems != null && selectedItems.size() <= 0) {
                selectionMode = false;
                if (this.actionMode != null) {
                    this.actionMode.finish();
                }
            }

        } catch (Exception e) {

            // Any exception, such as an out-of-range position, becomes a toast with its message
            // instead of a crash.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Empties the selection, finishes any open action mode and rebinds every row so all overlays
     * disappear.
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
     * Puts every item reference from allItems into a new selection and rebinds all rows so each
     * overlay shows. With an unset or empty list nothing changes; selectionMode and the action
     * mode are left as they are.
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
