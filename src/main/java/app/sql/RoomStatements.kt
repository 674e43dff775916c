package app.sql

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

/**
 * Binds the string argument at the 1-based index and gives a fresh signal for running the query.
 */
fun bindWithSignal(statement: RoomSQLiteQuery, index: Int, value: String): CancellationSignal {
    statement.bindString(index, value)
    return CancellationSignal()
}

/**
 * Same as [bindWithSignal], typed as the nullable signal Room's execute takes.
 */
fun bindWithCancellation(statement: RoomSQLiteQuery, index: Int, value: String): CancellationSignal? =
    bindWithSignal(statement, index, value)
