/*
 * Returns no suggestions or query text, where appcompat's adapter queries the searchable's
 * provider.
 */
package app.suggest;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

/** Stand-in for appcompat's SuggestionsAdapter (package-private in appcompat), as app.suggest.CursorFilter uses it. */
public class SuggestionsAdapter extends CursorListAdapter implements CursorFilter.FilterClient {
    public View searchView;
    public SearchableInfo searchable;

    public CharSequence convertToString(Cursor cursor) {
        return null;
    }

    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
        return null;
    }

    public void changeCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
