/*
 * Filter whose adapter is cast to y0_2. performFiltering runs that adapter's h with its Q field
 * and the query text, then returns the cursor, or null, along with its row count.
 * android.widget.Filter calls performFiltering on a worker thread and publishResults on the UI
 * thread. publishResults passes a new cursor to the adapter's c only when it differs from the
 * cursor held in the adapter's s field.
 */
package app.widget.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import app.callbacks.y0_2;

public final class SuggestionsFilter extends Filter {
    public CursorFilterOwner adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((y0_2) this.adapter).d((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        String str;
        CursorFilterOwner extCursorAdapter = this.adapter;
        // A null constraint becomes the empty string, so h still runs and is never handed null.
        if (charSequence == null) {
            str = "";
        } else {
            y0_2 suggestionsAdapter = (y0_2) extCursorAdapter;
            suggestionsAdapter.getClass();
            str = charSequence.toString();
        }

        y0_2 suggestionsAdapter2 = (y0_2) extCursorAdapter;
        View view = suggestionsAdapter2.P;
        Cursor cursor = null;
        // Only query while the anchor view is shown.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter2.h(suggestionsAdapter2.Q, str);
                if (cursor != null) {
                    // Calling getCount inside the try means a RuntimeException raised while
                    // counting is caught and logged here, instead of escaping from the second
                    // getCount below.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // A failed query is treated like an empty result: count 0 and values null.
                cursor = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorFilterOwner extCursorAdapter = this.adapter;
        Cursor cursor = ((f2.a_2) extCursorAdapter).s;
        Object obj = filterResults.values;
        // Null values, which come from a skipped or failed query, leave the adapter's current
        // cursor in place. The same cursor object as s is not handed over again.
        if (obj != null && obj != cursor) {
            y0_2 suggestionsAdapter = (y0_2) extCursorAdapter;
            suggestionsAdapter.c((Cursor) obj);
        }
    }

    /**
     * Declares no methods. The adapter field is cast to y0_2 and f2.a_2 where it is used, so an
     * owner that is not both types throws ClassCastException.
     */
    public interface CursorFilterOwner {
    }
}
