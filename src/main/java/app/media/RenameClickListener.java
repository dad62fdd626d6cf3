/*
 * Shows a dialog with no title for renaming the item at one adapter position, with its current
 * name filled in. The actual rename and cancel are handed to RenameSaveClickListener and
 * DismissClickListener, which receive the adapter, the fields, the position and the dialog.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.telrelio.playsikim.R;

public class RenameClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;

    public RenameClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        String oldName = adapter.items.get(position).name;
        Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.lllfffggg_rename_dialog);
        EditText etOldName = mDialog.findViewById(R.id.idEtOldName);
        EditText etRename = mDialog.findViewById(R.id.idEtRename);
        ImageView btnCancel = mDialog.findViewById(R.id.btn_cancel);
        mDialog.setCancelable(true);
        mDialog.show();
        etOldName.setText(oldName);
        // Both fields go to the save listener, so it reads their text when Save is clicked, not
        // now.
        mDialog.findViewById(R.id.idSaveBtn).setOnClickListener(new RenameSaveClickListener(adapter, etOldName, etRename, position, activity, mDialog));
        btnCancel.setOnClickListener(new DismissClickListener(adapter, mDialog));
    }
}
