package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;
import app.suggest.CursorFilter;
import app.suggest.CursorListAdapter;

/** Stand-in for appcompat's SuggestionsAdapter (package-private in appcompat), as app.suggest.CursorFilter uses it. */
public class x0_2 extends CursorListAdapter implements CursorFilter.FilterClient {
    public View p;
    public SearchableInfo q;

    public CharSequence c(Cursor cursor) {
        return null;
    }

    public Cursor i(SearchableInfo searchable, String query, int limit) {
        return null;
    }

    public void b(Cursor cursor) {
        this.cursor = cursor;
    }
}
