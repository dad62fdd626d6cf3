/*
 * Drives the contextual action bar of the album grid: it inflates the album menu, confirms and
 * starts folder deletion, toggles select-all, and resets the adapter's selection state when the
 * mode ends. All state lives in the FolderAdapter it was built with and in that class's static
 * actionMode and folderPhotos. Deletion runs DeleteFoldersTask with an AlbumDeleteListener, which
 * refreshes the adapter once the task reports back.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.telrelio.playsikim.R;

import java.util.ArrayList;
import java.util.Arrays;

import media.DeleteFoldersTask;

public class FolderActionCallback implements ActionMode.Callback {

    public final FolderAdapter adapter;

    public FolderActionCallback(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.lllfffggg_photoalbum_longpress_menu, menu);
        // Returning true lets the action mode start with this menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the framework the menu was not changed, so nothing is redrawn.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.ic_delete) {
            // The dialog only opens when at least one folder is selected; otherwise a toast asks
            // for one.
            if (this.adapter.selectedFolders != null && this.adapter.selectedFolders.size() > 0) {
                new AlertDialog.Builder(this.adapter.activity)
                        .setTitle("Delete")
                        .setMessage("Are you sure want to delete it.")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The selection is read again when Yes is pressed, so the task
                                // gets the adapter's list as it stands at that moment, together
                                // with the shared folderPhotos map.
                                if (FolderActionCallback.this.adapter.selectedFolders != null && FolderActionCallback.this.adapter.selectedFolders.size() > 0) {
                                    DeleteFoldersTask deleteFoldersTask = new DeleteFoldersTask(FolderActionCallback.this.adapter.activity, new AlbumDeleteListener(FolderActionCallback.this.adapter), FolderActionCallback.this.adapter.selectedFolders, FolderAdapter.folderPhotos);
                                    deleteFoldersTask.execute();
                                }
                                dialog.dismiss();
                            }

                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                Toast.makeText(this.adapter.activity, "Select Album for delete.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.ic_selectall) {
            // selectAll == true means the next press selects every folder
            if (this.adapter.selectAll) {
                this.adapter.selectAll = false;
                menuItem.setIcon(this.adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_selectall));
                if (this.adapter.folderPaths != null && this.adapter.folderPaths.length > 0) {
                    this.adapter.selectedFolders = new ArrayList<>();
                    this.adapter.selectedFolders.clear();
                    // The paths are copied into the new list, so reordering folderPaths later does
                    // not change the selection.
                    this.adapter.selectedFolders.addAll(Arrays.asList(this.adapter.folderPaths));
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                this.adapter.selectAll = true;
                menuItem.setIcon(this.adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_unselectall));
                // Deselect-all replaces the list and finishes actionMode if one exists. A null
                // list leaves only the flag and the icon changed.
                if (this.adapter.selectedFolders != null) {
                    this.adapter.selectedFolders = new ArrayList<>();
                    this.adapter.selectedFolders.clear();
                    if (FolderAdapter.actionMode != null) {
                        // Finishing the mode runs onDestroyActionMode, which resets the selection
                        // again and sets the static actionMode to null.
                        FolderAdapter.actionMode.finish();
                    }
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Items this menu does not handle return false so they are passed on.
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs whenever the mode ends, from finish() or when the user closes the bar, and restores
        // the starting state: empty selection, selection mode off, select-all armed, and no static
        // actionMode, so the next long press starts afresh.
        this.adapter.selectedFolders = new ArrayList<>();
        this.adapter.selectionMode = false;
        this.adapter.selectAll = true;
        FolderAdapter.actionMode = null;
        this.adapter.notifyDataSetChanged();
    }


}
