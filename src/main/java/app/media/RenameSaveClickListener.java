/*
 * Save handler of the rename dialog. It renames the file of the adapter item at the given position
 * to the typed name, in the same folder and with the old extension. It then updates the item's
 * name and path and refreshes the list. An existing target or a failed rename shows a toast, and
 * an exception is logged. The dialog closes in each of these cases.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class RenameSaveClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final EditText oldNameInput;
    public final EditText newNameInput;
    public final int position;
    public final Context context;
    public final Dialog dialog;

    public RenameSaveClickListener(VideoAdapter adapter, EditText oldNameInput, EditText newNameInput, int position, Context context, Dialog dialog) {
        this.adapter = adapter;
        this.oldNameInput = oldNameInput;
        this.newNameInput = newNameInput;
        this.position = position;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Either field being empty stops the save. The error always goes on the old-name field,
        // and the dialog stays open.
        if (oldNameInput.getText().toString().isEmpty() || newNameInput.getText().toString().isEmpty()) {
            oldNameInput.setError("Empty");
            return;
        }
        try {
            final File from = new File(adapter.items.get(position).path);
            // The file stays in its own folder and keeps its extension.
            final String oldName = from.getName();
            // For /x/clip.mp4 renamed to holiday, the target is /x/holiday.mp4. An old name
            // without a dot makes lastIndexOf return -1, so substring throws and the catch below
            // logs it.
            final File to = new File(from.getParent()
                    + File.separator
                    + newNameInput.getText().toString() + oldName.substring(oldName.lastIndexOf('.')));

            if (to.exists()) {
                Toast.makeText(context, "File Already exists!", Toast.LENGTH_SHORT).show();
            } else {
                if (from.renameTo(to)) {
                    adapter.items.get(position).name = to.getName();
                    adapter.items.get(position).path = to.getAbsolutePath();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "File Renamed", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, "Try again! something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "onClick: " + e.getLocalizedMessage());
        }

        dialog.dismiss();
    }
}
