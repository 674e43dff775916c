package data.dao

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import feature.FeatureToggleEntity
import io.lanrerex.android.data.remote.response.TogglesConfig
import java.util.concurrent.Callable
import s3.a
import s3.a0_2
import s3.e0_2
import s3.g_2
import s3.j_2
import app.sql.a_2
import app.sql.b_2

internal class FeatureToggleDaoImpl(
    internal val database: a0_2,
) : FeatureToggleDao {

    internal val insertionAdapter = FeatureToggleInsertAdapter(database)
    private val deletionAdapter = FeatureToggleDeleteAdapter(database)

    override suspend fun getAll(): List<FeatureToggleEntity> {
        val statement = e0_2.a(0, "SELECT * FROM FeatureTogglesUnleash")
        val cancellationSignal = CancellationSignal()

        return database.executeWithCancellation(false, cancellationSignal, Callable {
            val cursor = b_2.b(database, statement, false)

            try {
                val toggleIdColumnIndex = a_2.b(cursor, "toggleId")
                val isActiveColumnIndex = a_2.b(cursor, "isActive")
                val nameColumnIndex = a_2.b(cursor, "name")
                val enabledColumnIndex = a_2.b(cursor, "enabled")
                val typeColumnIndex = a_2.b(cursor, "type")
                val valueColumnIndex = a_2.b(cursor, "value")

                // Capacity is the row count so the list need not grow.
                val result = ArrayList<FeatureToggleEntity>(cursor.count)

                while (cursor.moveToNext()) {
                    val toggleId = cursor.getString(toggleIdColumnIndex)
                    val isActive = cursor.getInt(isActiveColumnIndex) != 0
                    // A variant exists only when at least one of its four columns is non-null;
                    // otherwise the entity's variant is null.
                    val variant = if (!cursor.isNull(nameColumnIndex) ||
                        !cursor.isNull(enabledColumnIndex) ||
                        !cursor.isNull(typeColumnIndex) ||
                        !cursor.isNull(valueColumnIndex)
                    ) {
                        val name = cursor.getString(nameColumnIndex)
                        val enabled = cursor.getInt(enabledColumnIndex) != 0
                        // The payload is likewise built only when type or value is non-null.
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
                cursor.close()
                statement.p()
            }
        })
    }

    override suspend fun insertAll(entitity: Array<FeatureToggleEntity>) {
        database.executeInTransaction(InsertTogglesTask(this, entitity))
    }

    override suspend fun insertAllInTransaction(entitity: Array<FeatureToggleEntity>) {
        // Wraps delete and insert in one transaction to match the interface's contract.
        database.a {
            deleteAll()
            insertAll(entitity)
        }
    }

    override suspend fun deleteAll() {
        database.executeInTransaction {
            val statement = deletionAdapter.a()
            // Begin, mark successful, then end: only a successful update commits; a throw rolls
            // back.
            database.c()
            try {
                statement.executeUpdateDelete()
                database.p()
            } finally {
                database.k()
                // The statement goes back to the adapter even on failure.
                deletionAdapter.c(statement)
            }
        }
    }

    internal class FeatureToggleInsertAdapter(
        database: a0_2,
    ) : j_2<FeatureToggleEntity>(database) {

        override fun b(): String = "INSERT OR REPLACE INTO `FeatureTogglesUnleash` " +
                "(`toggleId`,`isActive`,`name`,`enabled`,`type`,`value`) VALUES (?,?,?,?,?,?)"

        /**
         * Columns 3 to 6 are always bound, using null when variant or payload is missing, so a
         * reused statement never keeps values from the previous entity.
         */
        override fun d(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
            statement.bindString(1, entity.toggleId)
            statement.bindLong(2, if (entity.isActive) 1 else 0)

            entity.variant?.also {
                statement.bindString(3, it.name)
                statement.bindLong(4, if (it.enabled) 1 else 0)

                it.payload?.also { payload ->
                    statement.bindString(5, payload.type)
                    statement.bindString(6, payload.value)
                    // Early return skips the null binding of columns 5 and 6 that follows.
                    return
                }
            } ?: run {
                statement.bindNull(3)
                statement.bindNull(4)
            }
            statement.bindNull(5)
            statement.bindNull(6)
        }
    }

    private class FeatureToggleDeleteAdapter(
        database: a0_2,
    ) : g_2(database) {

        override fun b(): String = "DELETE FROM FeatureTogglesUnleash"
    }
}
