/*
 * Shows one album's media as a grid of thumbnails and tracks which items are selected for the
 * action bar. photos is the list being shown, and selectedPhotos holds the chosen MediaItem
 * objects; clicks, long presses, PhotoActionCallback and PhotoDeleteListener all read and replace
 * these fields, along with selectionMode and the per-adapter actionMode. A tap updates the tapped
 * cell's overlay directly, while whole-selection changes call notifyDataSetChanged so
 * onBindViewHolder redraws every overlay.
 */
package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrelio.playsikim.R;

import java.io.File;
import java.util.ArrayList;

import media.MediaItem;

public
class PhotoAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ActionMode.Callback actionCallback;
    /**
     * Per instance, unlike FolderAdapter's static field; null until the first long press.
     */
    public ActionMode actionMode;
    public ArrayList<MediaItem> photos;
    /**
     * True means the next select-all press selects every photo.
     */
    public boolean selectAll;
    public boolean selectionMode;
    public ArrayList<MediaItem> selectedPhotos;

    public PhotoAdapter(Activity activity) {
        this.selectionMode = false;
        this.selectAll = true;
        // A non-null empty list lets the first toggle add to it directly.
        this.selectedPhotos = new ArrayList();
        this.activity = activity;
        this.actionCallback = new PhotoActionCallback(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder)viewHolder;
        // contains relies on MediaItem equality; a null or empty selection hides the overlay.
        if (this.selectedPhotos != null && this.selectedPhotos.size() > 0 && this.selectedPhotos.contains(this.photos.get(position))) {
            photoViewHolder.selectionView.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.selectionView.setVisibility(View.GONE);
        }
        // The video badge depends only on the file name ending, case-sensitively, in .mp4, .3gp or
        // .mkv; "CLIP.MP4" shows no badge.
        if (!new File(this.photos.get(position).path).getName().endsWith(".mp4") && !new File(this.photos.get(position).path).getName().endsWith(".3gp") && !new File(this.photos.get(position).path).getName().endsWith(".mkv")) {
            photoViewHolder.videoIcon.setVisibility(View.GONE);
        } else {
            photoViewHolder.videoIcon.setVisibility(View.VISIBLE);
        }
        Glide.with(this.activity).load(this.photos.get(position).path).placeholder(R.drawable.lllfffggg_place_holder).into(photoViewHolder.photoImage);
        // The position tag is read back by PhotoClickListener as the slideshow start index.
        photoViewHolder.folderLayout.setTag(position);
        photoViewHolder.folderLayout.setOnClickListener(new PhotoClickListener(this, photoViewHolder, position));
        photoViewHolder.folderLayout.setOnLongClickListener(new PhotoLongClickListener(this, photoViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lllfffggg_inner_album_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null or empty photos list shows no cells.
        if (this.photos != null && this.photos.size() > 0) {
            return this.photos.size();
        }
        return 0;
    }

    /**
     * Adds or removes the photo at position and toggles its overlay directly. When the selection
     * empties, selection mode ends and actionMode is finished. Exceptions are swallowed
     * without any output.
     */
    public void togglePhotoSelection(PhotoViewHolder photoViewHolder, int position) {
        try {
            if (this.selectedPhotos != null && this.selectedPhotos.size() > 0) {
                if (this.selectedPhotos.contains(this.photos.get(position))) {
                    this.selectedPhotos.remove(this.photos.get(position));
                    photoViewHolder.selectionView.setVisibility(View.GONE);
                } else {
                    this.selectedPhotos.add(this.photos.get(position));
                    photoViewHolder.selectionView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty selection always gets the photo added, which is how a long press seeds
                // a new selection.
                this.selectedPhotos.add(this.photos.get(position));
                photoViewHolder.selectionView.setVisibility(View.VISIBLE);
            }
            if (this.selectedPhotos != null && this.selectedPhotos.size() <= 0) {
                this.selectionMode = false;
                // finish() runs PhotoActionCallback.onDestroyActionMode, which replaces the list
                // and redraws.
                this.actionMode.finish();
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Holds the cell views: thumbnail, selection overlay and video badge.
     */
    public class PhotoViewHolder
    extends RecyclerView.ViewHolder {
        public RelativeLayout folderLayout;
        public ImageView photoImage;
        public RelativeLayout selectionView;
        public RelativeLayout videoIcon;

        public PhotoViewHolder(View view) {
            super(view);
            this.selectionView = (RelativeLayout)view.findViewById(R.id.rlt_selectionview);
            this.videoIcon = (RelativeLayout)view.findViewById(R.id.videoIcon);
            this.folderLayout = (RelativeLayout)view.findViewById(R.id.folder_layout);
            this.photoImage = (ImageView)view.findViewById(R.id.folderImage);
        }

    }

}
