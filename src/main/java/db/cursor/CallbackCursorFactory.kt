/*
 * Adapts a lambda to SQLiteDatabase.CursorFactory: each newCursor call passes its four arguments
 * unchanged to the callback and returns the cursor it builds.
 */
package db.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

internal class CallbackCursorFactory(
    private val callback: (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor,
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        return callback(db, masterQuery, editTable, query)
    }
}
