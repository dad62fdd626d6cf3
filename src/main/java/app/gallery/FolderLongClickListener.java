package app.gallery;

import android.view.View;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;

import java.util.ArrayList;

public class FolderLongClickListener
        implements View.OnLongClickListener {
    public final FolderAdapter adapter;
    public final FolderAdapter.FolderViewHolder holder;
    public final int position;

    public FolderLongClickListener(FolderAdapter folderAdapter, FolderAdapter.FolderViewHolder folderViewHolder, int position) {
        this.adapter = folderAdapter;
        this.holder = folderViewHolder;
        this.position = position;
    }

    /**
     * A long press ends any open action mode, then starts a new selection that holds only this
     * folder. The cast throws ClassCastException unless the activity is lllfffggg_MainActivity.
     */
    @Override
    public boolean onLongClick(View view) {
        if (FolderAdapter.actionMode != null) {
            FolderAdapter.actionMode.finish();
        }
        this.adapter.selectedFolders = new ArrayList();
        this.adapter.selectedFolders.clear();
        this.adapter.toggleFolderSelection(this.holder, this.position);
        this.adapter.selectionMode = true;
        FolderAdapter.actionMode = ((lllfffggg_MainActivity)this.adapter.activity).startSupportActionMode(this.adapter.actionCallback);
        return true;
    }
}
