/*
 * Runs search-suggestion queries for an Android Filter and hands the resulting Cursor to the
 * adapter. performFiltering runs on the filter's worker thread. It casts the client to
 * SuggestionsAdapter, queries up to 50 suggestions and counts them. publishResults then swaps the
 * new cursor into the adapter only when it is non-null and differs from the current one.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import java.util.Objects;

/**
 Filter with cursor.
 */
public class CursorFilter extends Filter {

	/**
	 * Must be both a SuggestionsAdapter and a CursorListAdapter, since the methods cast it to
	 * each.
	 */
	public FilterClient adapter;
	
	public CursorFilter(FilterClient adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public CharSequence convertResultToString(Object resultValue) {
		return ((SuggestionsAdapter) adapter).convertToString((Cursor)resultValue);
	}
	
	@Override
	public FilterResults performFiltering(CharSequence constraint) {
		SuggestionsAdapter suggestions = (SuggestionsAdapter) adapter;
		Objects.requireNonNull(suggestions);
		// A null constraint queries with the empty string rather than failing.
		String query = constraint == null ? "" : constraint.toString();
		Cursor cursor;
		// Only query while the view is visible
		if (suggestions.searchView.getVisibility() == View.VISIBLE && suggestions.searchView.getWindowVisibility() == View.VISIBLE) {
			try {
				cursor = suggestions.getSearchManagerSuggestions(suggestions.searchable, query, 50);
				if (cursor != null) {
					// Makes the cursor load its rows here rather than later
					cursor.getCount();
				}
			} catch (RuntimeException e) {
				Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
				// A failing query yields zero results instead of propagating out of the filter.
				cursor = null;
			}
		} else {
			cursor = null;
		}
		FilterResults results = new FilterResults();
		if (cursor != null) {
			results.count = cursor.getCount();
			results.values = cursor;
		} else {
			results.count = 0;
			results.values = null;
		}
		return results;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		Cursor oldCursor = ((CursorListAdapter) adapter).cursor;
		// A null result leaves the previous cursor in place, so a hidden view or a failed query
		// does not clear the list.
		if (results.values != null && results.values != oldCursor) {
			((SuggestionsAdapter) adapter).changeCursor((Cursor)results.values);
		}
	}

	public interface FilterClient {

	}

}
