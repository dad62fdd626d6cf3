/*
 * Records the text of the checked order radio button into the first slot of the array shared with
 * the sort dialog and SortDialogOkListener; the fragment argument is not kept.
 */
package app.gallery;

public class SortOrderListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final String[] selectedOrder;

    public SortOrderListener(app.gallery.PhotoAlbumFragment fragment, String[] selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int id) {
        android.widget.RadioButton button = (android.widget.RadioButton) radioGroup.getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(id)));
        button.setChecked(true);
        selectedOrder[0] = button.getText().toString();
    }
}
