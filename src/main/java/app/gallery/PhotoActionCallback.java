/*
 * Drives the contextual action bar of one album's photo grid: select-all toggling, sharing the
 * selection and confirmed deletion. It reads and replaces selectedPhotos, selectAll and
 * selectionMode on the PhotoAdapter it was built with, and finishes that adapter's actionMode.
 * Deletion runs DeleteFilesTask with a PhotoDeleteListener, which clears the selection and
 * refreshes the grid when the task reports back.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import androidx.core.content.FileProvider;

import com.telrelio.playsikim.R;

import java.io.File;
import java.util.ArrayList;

import media.DeleteFilesTask;
import media.MediaItem;
import util.MediaTypes;

public class PhotoActionCallback implements ActionMode.Callback {

    public final PhotoAdapter adapter;

    public PhotoActionCallback(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.lllfffggg_inner_photoalbum_longpress_menu, menu);
        // Returning true lets the mode start with this menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False means the menu was not changed after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Each handled case returns true to consume the click.
            case R.id.ic_selectall:
                // selectAll == true means the next press selects every photo
                if (this.adapter.selectAll) {
                    this.adapter.selectAll = false;
                    menuItem.setIcon(this.adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_selectall));
                    if (this.adapter.photos != null && this.adapter.photos.size() > 0) {
                        this.adapter.selectedPhotos = new ArrayList<>();
                        this.adapter.selectedPhotos.clear();
                        // The selection holds the same MediaItem objects as photos, so the
                        // contains checks made during binding find them.
                        this.adapter.selectedPhotos.addAll(this.adapter.photos);
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    this.adapter.selectAll = true;
                    menuItem.setIcon(this.adapter.activity.getResources().getDrawable(R.drawable.lllfffggg_ic_unselectall));
                    // Deselect-all replaces the list and finishes actionMode if it exists.
                    if (this.adapter.selectedPhotos != null) {
                        this.adapter.selectedPhotos = new ArrayList<>();
                        this.adapter.selectedPhotos.clear();
                        if (this.adapter.actionMode != null) {
                            // finish() runs onDestroyActionMode, which resets the selection and
                            // re-arms select-all.
                            this.adapter.actionMode.finish();
                        }
                        this.adapter.notifyDataSetChanged();
                    }
                }
                return true;

            case R.id.ic_share:
                try {
                    // An empty or null selection only shows a toast.
                    if (this.adapter.selectedPhotos != null && this.adapter.selectedPhotos.size() > 0) {
                        Intent intent = new Intent();
                        // Sends every selected file in one SEND_MULTIPLE intent typed image/jpeg, or */* with a video.
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                        intent.setType("image/jpeg");
                        ArrayList uris = new ArrayList();
                        for (MediaItem item : this.adapter.selectedPhotos) {
                            File file = new File(item.path);
                            // an album can hold videos too
                            if (MediaTypes.getMediaType(file) != 0) intent.setType("*/*");
                            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this.adapter.activity, this.adapter.activity.getPackageName() + ".provider", file) : Uri.fromFile(file);
                            uris.add(uri);
                        }
                        // EXTRA_STREAM carries the URI list that receiving apps read.
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        // If no app handles the intent, or a file lies outside the provider's
                        // paths, the exception is caught below and printed.
                        this.adapter.activity.startActivity(intent);
                    } else {
                        Toast.makeText(this.adapter.activity, "Select Photos", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Share returns true without ending the action mode, so the selection stays.
                return true;

            case R.id.ic_delete:
                if (this.adapter.selectedPhotos != null && this.adapter.selectedPhotos.size() > 0) {
                    // Nothing is deleted until Yes is pressed in this dialog; No only closes it.
                    new AlertDialog.Builder(this.adapter.activity)
                            .setTitle("Delete")
                            .setMessage("Are you sure want to delete it.")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The selection is read again when Yes is pressed; the task
                                    // gets the selected items and the adapter's photos list.
                                    if (PhotoActionCallback.this.adapter.selectedPhotos != null && PhotoActionCallback.this.adapter.selectedPhotos.size() > 0) {
                                        DeleteFilesTask deleteFilesTask = new DeleteFilesTask(PhotoActionCallback.this.adapter.activity, new PhotoDeleteListener(PhotoActionCallback.this.adapter), PhotoActionCallback.this.adapter.selectedPhotos, PhotoActionCallback.this.adapter.photos);
                                        deleteFilesTask.execute();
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
                    Toast.makeText(this.adapter.activity, "Select Photo for delete.", Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                // Unhandled items return false so they are passed on.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs whenever the mode ends and restores the starting state: selection mode off,
        // select-all armed and an empty selection; the redraw hides every overlay.
        this.adapter.selectionMode = false;
        this.adapter.selectAll = true;
        this.adapter.selectedPhotos = new ArrayList<>();
        this.adapter.notifyDataSetChanged();
    }


}
