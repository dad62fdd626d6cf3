/*
 * Records the text of the checked filter radio button into the first slot of the array shared with
 * the sort dialog and SortDialogOkListener; the fragment argument is not stored.
 */
package app.gallery;

public class SortFilterListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final String[] selectedFilter;

    public SortFilterListener(app.gallery.PhotoAlbumFragment fragment, String[] selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int id) {
        android.widget.RadioButton button = (android.widget.RadioButton) radioGroup.getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(id)));
        button.setChecked(true);
        selectedFilter[0] = button.getText().toString();
    }
}
