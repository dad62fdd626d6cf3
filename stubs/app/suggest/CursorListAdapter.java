package app.suggest;

import android.database.Cursor;

/** Stand-in for androidx.cursoradapter's CursorAdapter as app.suggest.CursorFilter reads it (its cursor field is not public). */
public class CursorListAdapter {
    public Cursor cursor;
}
