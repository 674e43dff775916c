package addressbook2

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.contact.model.RecentAddressEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room access to the RecentAddressEntity table (address is the key).
 */
class RecentAddressDaoImpl(
    val database: RoomDatabase,
) : RecentAddressDao {

    private val insertAdapter = object : EntityInsertionAdapter<RecentAddressEntity>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `RecentAddressEntity` (`address`,`ens`,`lastSentInSeconds`,`contactId`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RecentAddressEntity) {
            statement.bindString(1, entity.address)
            if (entity.ens == null) statement.bindNull(2) else statement.bindString(2, entity.ens)
            statement.bindLong(3, entity.lastSentInSeconds)
            if (entity.contactId == null) statement.bindNull(4) else statement.bindLong(4, entity.contactId)
        }
    }

    override fun observeAll(): Flow<List<RecentAddressEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentAddressEntity ORDER BY lastSentInSeconds DESC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("RecentAddressEntity"), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val addressIndex = getColumnIndexOrThrow(cursor, "address")
                val ensIndex = getColumnIndexOrThrow(cursor, "ens")
                val sentIndex = getColumnIndexOrThrow(cursor, "lastSentInSeconds")
                val contactIdIndex = getColumnIndexOrThrow(cursor, "contactId")
                val result = ArrayList<RecentAddressEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        RecentAddressEntity(
                            cursor.getString(addressIndex),
                            if (cursor.isNull(ensIndex)) null else cursor.getString(ensIndex),
                            cursor.getLong(sentIndex),
                            if (cursor.isNull(contactIdIndex)) null else cursor.getLong(contactIdIndex)
                        )
                    )
                }
                result
            } finally {
                cursor.close()
            }
        })
    }

    override suspend fun insert(entity: RecentAddressEntity) {
        CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(entity) })
    }

    override suspend fun trimRecentAddresses() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(
                "DELETE FROM RecentAddressEntity WHERE address NOT IN " +
                    "(SELECT address FROM RecentAddressEntity ORDER BY lastSentInSeconds DESC LIMIT ?)"
            )
            statement.bindLong(1, RecentAddressDao.RECENTS_LIMIT.toLong())
            statement.executeUpdateDelete()
            Unit
        })
    }
}
