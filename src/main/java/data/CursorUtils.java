package data;

import android.database.Cursor;

import java.util.Map;

public class CursorUtils {
    /**
     * Stores the int at column under key, then returns the index of the column named nextColumn,
     * so that calls can be chained through a row.
     */
    public static int putValueAndGetColumn(Cursor cursor, int column, Map<String, Integer> map, String key, String nextColumn) {
        map.put(key, cursor.getInt(column));
        return cursor.getColumnIndexOrThrow(nextColumn);
    }
}
