/*
 * Room data access for EnsAvatarEntity rows. Inserts run as a write through
 * InsertEnsAvatarsCallable, which is given this DAO and can reach its public insertAdapter.
 * Lookups by address run as a cancellable read through EnsAvatarQueryCallable, which also receives
 * the prepared statement. The nested adapter holds the upsert SQL and binds each entity's six
 * columns in the order that SQL lists them.
 */
package addressbook2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SupportSQLiteStatement
import app.contact.model.EnsAvatarEntity
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter

class EnsAvatarDaoImpl(
    val database: RoomDatabase,
) : AddressBookDataSource {

    /**
     * Built once per DAO instance, against the same database the DAO writes to.
     */
    val insertAdapter = EnsAvatarInsertAdapter(database)


    /**
     * The true flag asks Room to run the callable inside a transaction, and the suspend call
     * returns when that work completes.
     */
    override suspend fun insertContacts(contacts: ArrayList<EnsAvatarEntity>) {
        CoroutinesRoom.execute(database, true, InsertEnsAvatarsCallable(this, contacts))
    }

    override suspend fun getContactByAddress(address: String): List<EnsAvatarEntity> {
        // Acquires a pooled query with one bind slot, and bind indices start at 1.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM EnsAvatarEntity WHERE address == ?", 1)
        var _argIndex = 1
        // Binds the address and creates the signal used to cancel the query
        _statement.bindString(_argIndex, address)
        val _cancellationSignal = CancellationSignal()

        // Read-only query (false) that can be cancelled through the signal; returns null when no
        // row has the address. Every stored protocol of the address is returned.
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            EnsAvatarQueryCallable(this, _statement)
        )
    }

    class EnsAvatarInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<EnsAvatarEntity>(database) {
        /**
         * OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
         * aborting the insert.
         */
        override fun createQuery() = "INSERT OR REPLACE INTO `EnsAvatarEntity` (`address`,`avatar`,`domainName`,`protocol`,`lastUpdateInSeconds`,`id`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EnsAvatarEntity) {
            // Indices follow the column list in createQuery, from 1 for address to 6 for id, so
            // reordering one side without the other misplaces values.
            statement.bindString(1, entity.address)

            // avatar is nullable, so a missing value is stored as SQL NULL rather than handed to
            // bindString.
            if (entity.avatar == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.avatar)
            }

            statement.bindString(3, entity.domainName)
            statement.bindString(4, entity.protocol)
            statement.bindLong(5, entity.lastUpdateInSeconds)
            // SupportSQLiteStatement binds integers only through bindLong, so id is widened with
            // toLong().
            statement.bindLong(6, entity.id.toLong())
        }
    }
}
