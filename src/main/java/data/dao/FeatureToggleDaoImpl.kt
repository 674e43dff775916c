/*
 * Room access for the FeatureTogglesUnleash table that maps each row to a FeatureToggleEntity with
 * an optional variant and payload. Reads run a pooled RoomSQLiteQuery through
 * executeWithCancellation. Writes run through executeInTransaction: inserts go through
 * InsertTogglesTask and the insertion adapter, and clears go through the shared DELETE statement.
 * insertAllInTransaction wraps delete then insert in withTransaction so both take effect together.
 * database and insertionAdapter are internal so InsertTogglesTask can reach them.
 */
package data.dao

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import feature.FeatureToggleEntity
import io.lanrerex.android.data.remote.response.TogglesConfig
import java.util.concurrent.Callable
import androidx.room.withTransaction
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery

internal class FeatureToggleDaoImpl(
    internal val database: RoomDatabase,
) : FeatureToggleDao {

    /**
     * One adapter per DAO, so the compiled INSERT statement is reused for every entity of an
     * insert call.
     */
    internal val insertionAdapter = FeatureToggleInsertAdapter(database)
    private val deletionAdapter = FeatureToggleDeleteAdapter(database)

    override suspend fun getAll(): List<FeatureToggleEntity> {
        // It uses zero bind arguments because the query has no parameters, and the statement goes
        // back to Room's pool in the finally block.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM FeatureTogglesUnleash", 0)
        val cancellationSignal = CancellationSignal()

        return executeWithCancellation(database, false, cancellationSignal, Callable {
            val cursor = dbQuery(database, statement, false, null)

            try {
                val toggleIdColumnIndex = getColumnIndexOrThrow(cursor, "toggleId")
                val isActiveColumnIndex = getColumnIndexOrThrow(cursor, "isActive")
                val nameColumnIndex = getColumnIndexOrThrow(cursor, "name")
                val enabledColumnIndex = getColumnIndexOrThrow(cursor, "enabled")
                val typeColumnIndex = getColumnIndexOrThrow(cursor, "type")
                val valueColumnIndex = getColumnIndexOrThrow(cursor, "value")

                val result = ArrayList<FeatureToggleEntity>(cursor.count)

                while (cursor.moveToNext()) {
                    val toggleId = cursor.getString(toggleIdColumnIndex)
                    val isActive = cursor.getInt(isActiveColumnIndex) != 0
                    // A variant is built when any of name, enabled, type or value is non-null, and
                    // a row with all four null gets variant null.
                    val variant = if (!cursor.isNull(nameColumnIndex) ||
                        !cursor.isNull(enabledColumnIndex) ||
                        !cursor.isNull(typeColumnIndex) ||
                        !cursor.isNull(valueColumnIndex)
                    ) {
                        val name = cursor.getString(nameColumnIndex)
                        val enabled = cursor.getInt(enabledColumnIndex) != 0
                        // A payload exists when type or value is non-null; for example, name
                        // "beta", enabled 1 and type and value null give Variant("beta", true,
                        // null).
                        val payload = if (!cursor.isNull(typeColumnIndex) || !cursor.isNull(valueColumnIndex)) {
                            TogglesConfig.Payload(
                                type = cursor.getString(typeColumnIndex),
                                value = cursor.getString(valueColumnIndex)
                            )
                        } else {
                            null
                        }
                        TogglesConfig.Variant(name, enabled, payload)
                    } else {
                        null
                    }

                    result.add(FeatureToggleEntity(toggleId, isActive, variant))
                }

                result
            } finally {
                // Closing and releasing in finally also runs when a column lookup throws because a
                // column is missing.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun insertAll(entities: Array<FeatureToggleEntity>) {
        // InsertTogglesTask opens its own transaction inside this call and inserts every entity,
        // replacing on conflict.
        executeInTransaction(database, InsertTogglesTask(this, entities))
    }

    override suspend fun insertAllInTransaction(entities: Array<FeatureToggleEntity>) {
        // Room's withTransaction commits only if the block finishes, so an exception from the
        // insert also rolls back the delete.
        database.withTransaction {
            deleteAll()
            insertAll(entities)
        }
    }

    override suspend fun deleteAll() {
        // The shared DELETE statement is acquired per call and released in the finally block so
        // later calls can reuse it.
        executeInTransaction(database, Callable {
            val statement = deletionAdapter.acquire()
            // Begin, mark successful, then end: only withTransaction successful update commits; withTransaction throw rolls
            // back.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deletionAdapter.release(statement)
            }
        })
    }

    internal class FeatureToggleInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<FeatureToggleEntity>(database) {

        override fun createQuery(): String = "INSERT OR REPLACE INTO `FeatureTogglesUnleash` " +
                "(`toggleId`,`isActive`,`name`,`enabled`,`type`,`value`) VALUES (?,?,?,?,?,?)"

        /**
         * Columns 3 to 6 are always bound, using null when variant or payload is missing, so withTransaction
         * reused statement never keeps values from the previous entity.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
            // Parameters 1 and 2 take the entity's name and enabled flag, with true as 1 and false
            // as 0.
            statement.bindString(1, entity.name)
            statement.bindLong(2, if (entity.enabled) 1 else 0)

            entity.variant?.also {
                statement.bindString(3, it.name)
                statement.bindLong(4, if (it.enabled) 1 else 0)

                it.payload?.also { payload ->
                    statement.bindString(5, payload.type)
                    statement.bindString(6, payload.value)
                    // With a payload all six parameters are set, so the method returns before the
                    // trailing bindNull calls.
                    return
                }
            } ?: run {
                statement.bindNull(3)
                statement.bindNull(4)
            }
            // This is reached when the variant or its payload is null, clearing type and value.
            statement.bindNull(5)
            statement.bindNull(6)
        }
    }

    /**
     * Supplies one compiled DELETE that deleteAll acquires and releases on each call.
     */
    private class FeatureToggleDeleteAdapter(
        database: RoomDatabase,
    ) : SharedSQLiteStatement(database) {

        override fun createQuery(): String = "DELETE FROM FeatureTogglesUnleash"
    }
}
