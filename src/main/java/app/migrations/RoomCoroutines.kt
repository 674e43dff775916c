package app.migrations

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Runs the query again whenever one of the tables changes and emits each result.
 */
fun <R> createFlow(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    callable: Callable<R>,
): Flow<R> = CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)

/**
 * Runs a write inside a transaction on Room's transaction dispatcher.
 */
suspend fun <R> executeInTransaction(db: RoomDatabase, callable: Callable<R>): R =
    CoroutinesRoom.execute(db, true, callable)

/**
 * Runs a one-shot query; cancelling the coroutine cancels the query through the signal.
 */
suspend fun <R> executeWithCancellation(
    db: RoomDatabase,
    inTransaction: Boolean,
    cancellationSignal: CancellationSignal?,
    callable: Callable<R>,
): R = CoroutinesRoom.execute(db, inTransaction, cancellationSignal, callable)
