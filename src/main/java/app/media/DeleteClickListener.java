/*
 * Asks for confirmation before deleting the video file at one adapter position. On OK it deletes
 * the file from disk, and only if that succeeds does it drop the item from the adapter's list and
 * refresh every row. Cancel just closes the dialog.
 */
package app.media;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    /**
     * This position is fixed when the listener is built, so it indexes whatever item sits there in
     * adapter.items at the moment OK is pressed.
     */
    public final int position;

    public DeleteClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Are You Sure?");
        builder.setTitle("Delete");
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // File.delete() returns false when the file is missing or can't be removed; then
                // no toast is shown and the list stays as it was.
                if (new File(adapter.items.get(position).path).delete()) {
                    Toast.makeText(adapter.activity, "Deleted Successfully", Toast.LENGTH_LONG).show();
                    adapter.items.remove(position);
                    // Every row is rebound after the removal, because each later item has shifted
                    // down by one.
                    adapter.notifyDataSetChanged();
                }
            }
        };
        builder.setPositiveButton("OK", okListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setNegativeButton("Cancel", cancelListener);
        builder.create().show();
    }

}
