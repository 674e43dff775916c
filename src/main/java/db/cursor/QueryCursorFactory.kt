/*
 * Cursor factory that, when SQLite asks for a cursor, first binds the SupportSQLiteQuery's
 * arguments and then returns a plain SQLiteCursor over the raw query.
 */
package db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

internal class QueryCursorFactory(
    private val query: SupportSQLiteQuery,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        sqLiteQuery: SQLiteQuery?,
    ): Cursor {
        // Bind the query's arguments before the cursor is created
        query.bindTo(AppComponent(sqLiteQuery!!))
        // The cursor wraps the same query object that was just bound.
        return SQLiteCursor(masterQuery, editTable, sqLiteQuery)
    }
}
