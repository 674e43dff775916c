package addressbook2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.ContactWithAddresses
import app.contact.model.IdLabelValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import java.util.concurrent.Callable

/**
 * Room access to the ContactEntity and ContactAddressEntity tables. A contact row keeps its avatar
 * as type, defaultAddress and defaultProtocol; an address row links to its contact by contactId.
 */
class ContactDaoImpl(
    val database: RoomDatabase,
) : AddressBookDao {

    private val insertContactAdapter = object : EntityInsertionAdapter<Contact>(database) {
        // nullif makes a key of 0 take the next autoincrement id.
        override fun createQuery() = "INSERT OR REPLACE INTO `ContactEntity` (`contactName`,`note`,`id`,`type`,`defaultAddress`,`defaultProtocol`) VALUES (?,?,nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Contact) {
            statement.bindString(1, entity.contactName)
            statement.bindString(2, entity.note)
            statement.bindLong(3, entity.key)
            statement.bindLong(4, entity.avatar.id.toLong())
            bindNullable(statement, 5, entity.avatar.label)
            bindNullable(statement, 6, entity.avatar.value)
        }
    }

    private val insertAddressAdapter = object : EntityInsertionAdapter<ContactAddress>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `ContactAddressEntity` (`addressName`,`address`,`isFavorite`,`contactId`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: ContactAddress) {
            statement.bindString(1, entity.addressName)
            statement.bindString(2, entity.address)
            statement.bindLong(3, if (entity.flagged) 1L else 0L)
            statement.bindLong(4, entity.timestamp)
            statement.bindLong(5, entity.token)
        }
    }

    override fun observeAllContacts(): Flow<List<ContactWithAddresses>> =
        CoroutinesRoom.createFlow(database, true, TABLES, Callable { readContacts(null) })

    override fun observeContactCount(): Flow<Int> = observeCount("SELECT COUNT(*) FROM ContactEntity")

    override suspend fun findByAddress(address: String): ContactAddress? = findWallet(address)

    override fun observeWallet(contactId: Long): Flow<ContactWithAddresses> =
        CoroutinesRoom.createFlow(database, true, TABLES, Callable { readContacts(contactId).firstOrNull() })
            .filterNotNull()

    override suspend fun findWallet(address: String): ContactAddress? =
        queryOnce("SELECT * FROM ContactAddressEntity WHERE address = ? COLLATE NOCASE LIMIT 1", address) {
            readAddresses(it).firstOrNull()
        }

    override suspend fun countWallets(): Int =
        queryOnce("SELECT COUNT(*) FROM ContactAddressEntity", null) { if (it.moveToFirst()) it.getInt(0) else 0 }

    override fun observeWalletCount(): Flow<Int> = observeCount("SELECT COUNT(*) FROM ContactAddressEntity")

    override suspend fun upsert(contact: Contact): Long =
        inTransaction { insertContactAdapter.insertAndReturnId(contact) }

    override suspend fun insertAll(contacts: List<ContactAddress>) {
        inTransaction { insertAddressAdapter.insert(contacts) }
    }

    /**
     * Deletes the contact row only; its addresses go through [deleteContact].
     */
    override suspend fun remove(id: Long) = execute("DELETE FROM ContactEntity WHERE id = ?", id)

    /**
     * Deletes every address of the contact.
     */
    override suspend fun deleteContact(contactId: Long) =
        execute("DELETE FROM ContactAddressEntity WHERE contactId = ?", contactId)

    override suspend fun setFavorite(contactId: Long, favorite: Boolean) =
        execute("UPDATE ContactAddressEntity SET isFavorite = ? WHERE id = ?", if (favorite) 1L else 0L, contactId)

    override suspend fun removeWallet(walletId: Long) = execute("DELETE FROM ContactAddressEntity WHERE id = ?", walletId)

    override suspend fun findContact(contactId: Long): ContactWithAddresses? =
        CoroutinesRoom.execute(database, true, Callable { readContacts(contactId).firstOrNull() })

    override suspend fun findWallets(contactId: Long): List<ContactAddress> =
        queryOnce("SELECT * FROM ContactAddressEntity WHERE contactId = ?", contactId) { readAddresses(it) }

    override suspend fun update(contact: Contact) {
        inTransaction { insertContactAdapter.insert(contact) }
    }

    // Contacts (all, or the one with contactId) each with their addresses; run inside a transaction.
    private fun readContacts(contactId: Long?): List<ContactWithAddresses> {
        val contacts = ArrayList<Contact>()
        val statement = acquire("SELECT * FROM ContactEntity" + if (contactId != null) " WHERE id = ?" else "", contactId)
        val cursor = query(database, statement, false, null)
        try {
            val nameIndex = getColumnIndexOrThrow(cursor, "contactName")
            val noteIndex = getColumnIndexOrThrow(cursor, "note")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val addressIndex = getColumnIndexOrThrow(cursor, "defaultAddress")
            val protocolIndex = getColumnIndexOrThrow(cursor, "defaultProtocol")
            while (cursor.moveToNext()) {
                val contact = Contact(
                    cursor.getString(nameIndex),
                    cursor.getString(noteIndex),
                    IdLabelValue(
                        cursor.getInt(typeIndex),
                        if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex),
                        if (cursor.isNull(protocolIndex)) null else cursor.getString(protocolIndex)
                    )
                )
                contact.key = cursor.getLong(idIndex)
                contacts.add(contact)
            }
        } finally {
            cursor.close()
            statement.release()
        }
        val addressStatement = acquire("SELECT * FROM ContactAddressEntity", null)
        val addressCursor = query(database, addressStatement, false, null)
        val addresses = try {
            readAddresses(addressCursor).groupBy { it.timestamp }
        } finally {
            addressCursor.close()
            addressStatement.release()
        }
        return contacts.map { ContactWithAddresses(it, addresses[it.key].orEmpty()) }
    }

    private fun readAddresses(cursor: Cursor): List<ContactAddress> {
        val nameIndex = getColumnIndexOrThrow(cursor, "addressName")
        val addressIndex = getColumnIndexOrThrow(cursor, "address")
        val favoriteIndex = getColumnIndexOrThrow(cursor, "isFavorite")
        val contactIdIndex = getColumnIndexOrThrow(cursor, "contactId")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val result = ArrayList<ContactAddress>(cursor.count)
        while (cursor.moveToNext()) {
            val address = ContactAddress(
                cursor.getString(nameIndex),
                cursor.getString(addressIndex),
                cursor.getInt(favoriteIndex) != 0,
                cursor.getLong(contactIdIndex)
            )
            address.token = cursor.getLong(idIndex)
            result.add(address)
        }
        return result
    }

    private fun acquire(sql: String, arg: Any?): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, if (arg == null) 0 else 1)
        when (arg) {
            is String -> statement.bindString(1, arg)
            is Long -> statement.bindLong(1, arg)
        }
        return statement
    }

    private suspend fun <T> queryOnce(sql: String, arg: Any?, read: (Cursor) -> T): T {
        val statement = acquire(sql, arg)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                read(cursor)
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    private fun observeCount(sql: String): Flow<Int> {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.createFlow(database, false, TABLES, Callable {
            val cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
            }
        })
    }

    private suspend fun execute(sql: String, vararg args: Long) {
        inTransaction {
            val statement = database.compileStatement(sql)
            args.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
            statement.executeUpdateDelete()
        }
    }

    // Room's observers hear of a write only when its transaction ends.
    private suspend fun <T> inTransaction(write: () -> T): T =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable(write)) })

    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    private companion object {
        val TABLES = arrayOf("ContactAddressEntity", "ContactEntity")
    }
}
