/*
 * Runs the contextual action bar shown while photos in PhotoAlbumAdapter are selected, reading and
 * changing the adapter's public selection fields directly. Delete asks for confirmation, then runs
 * a DeleteFilesTask whose PhotoDeleteCallback resets the adapter afterwards. Select-all flips
 * between selecting every item and clearing the selection. Share sends every selected file in one
 * SEND_MULTIPLE intent. When the mode closes, the adapter goes back to its idle state and the
 * static PhotoAlbumAdapter.actionMode reference is dropped.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import com.telrelio.playsikim.R;

import java.io.File;
import java.util.ArrayList;

import media.DeleteFilesTask;

public class PhotoActionModeCallback implements ActionMode.Callback {
    /**
     * The adapter whose selection this mode edits; it also supplies the activity used for dialogs,
     * toasts, icon resources and starting the share.
     */
    public final PhotoAlbumAdapter adapter;

    public PhotoActionModeCallback(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The menu carries the delete, select-all and share items; returning true lets the mode be
        // created.
        mode.getMenuInflater().inflate(R.menu.lllfffggg_inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed, since nothing here updates it
        // after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_delete:
                // With an empty selection only a toast appears and no dialog opens.
                if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                    new AlertDialog.Builder(adapter.activity).setTitle("Delete").setMessage("Are you sure want to delete it.").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The handler runs later, when the user answers, so the selection is
                            // checked again here in case it was emptied in the meantime.
                            if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                                // The task gets the selected list and the shared list of all
                                // items; PhotoDeleteCallback empties the selection and rebinds the
                                // grid when the task reports back.
                                new DeleteFilesTask(adapter.activity,
                                        new PhotoDeleteCallback(adapter),
                                        adapter.selectedItems,
                                        PhotoAlbumAdapter.allItems).execute(new Void[0]);
                            }
                            dialog.dismiss();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    Toast.makeText(adapter.activity, "Select Photo for delete.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.ic_selectall:
                // true means this tap selects everything; the flag then turns false so the next
                // tap clears. E.g. starting from true, tap one selects all and shows the
                // ic_selectall icon, and tap two clears and shows ic_unselectall.
                if (adapter.selectAllPending) {
                    adapter.selectAllPending = false;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_selectall));
                    adapter.selectAll();
                } else {
                    adapter.selectAllPending = true;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_unselectall));
                    // clearSelection also finishes the open action mode, so this branch closes the
                    // bar, and onDestroyActionMode then sets selectAllPending back to true.
                    adapter.clearSelection();
                }
                return true;
            case R.id.ic_share:
                if (adapter.selectedItems == null || adapter.selectedItems.size() <= 0) {
                    Toast.makeText(adapter.activity, "Select Photos", Toast.LENGTH_SHORT).show();
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                    // One MIME type is declared for the whole batch of attached files.
                    shareIntent.setType("image/jpeg");
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < adapter.selectedItems.size(); i++) {
                        File file = new File(adapter.selectedItems.get(i).path);
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file)
                                : Uri.fromFile(file);
                        uris.add(uri);
                    }
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // The intent is started directly, with no chooser around it.
                    adapter.activity.startActivity(shareIntent);
                }
                return true;
            // Unknown item ids return false so the click is not marked as handled.
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs whenever the mode is exited, including through finish(): selection mode ends, the
        // toggle is reset so the next mode starts in select-everything state, the selection is
        // cleared, and the stored mode is dropped.
        adapter.selectionMode = false;
        adapter.selectAllPending = true;
        adapter.clearSelection();
        PhotoAlbumAdapter.actionMode = null;
    }
}
