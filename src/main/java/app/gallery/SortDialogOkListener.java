/*
 * Saves the sort choices when the dialog's select text is tapped. The filter and order strings
 * from the shared one-element arrays are written to the "photgallerydb" preferences, and then the
 * folder adapter re-sorts. The dialog is dismissed in every case, but with a null adapter nothing
 * is saved.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

public class SortDialogOkListener implements android.view.View.OnClickListener {
    public final app.gallery.PhotoAlbumFragment fragment;
    public final String[] filterValues;
    public final String[] orderValues;
    public final Dialog dialog;

    public SortDialogOkListener(app.gallery.PhotoAlbumFragment fragment, String[] filterValues, String[] orderValues, android.app.Dialog dialog) {
        this.fragment = fragment;
        this.filterValues = filterValues;
        this.orderValues = orderValues;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        if (fragment.adapter != null) {
            Context context = fragment.activity;
            // Keys "Filter" and "Asc" match those the dialog reads back
            // through PrefsHelper.getString.
            SharedPreferences.Editor filterEditor = context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).edit();
            filterEditor.putString("Filter", filterValues[0]);
            // commit returns only after the write finishes, so each value is stored before the
            // next step.
            filterEditor.commit();
            Context orderContext = fragment.activity;
            SharedPreferences.Editor orderEditor = orderContext.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).edit();
            orderEditor.putString("Asc", orderValues[0]);
            orderEditor.commit();
            // Runs after both commits, once "Filter" and "Asc" hold the newly chosen values.
            fragment.adapter.sortFolders();
        }
        dialog.dismiss();
    }
}
