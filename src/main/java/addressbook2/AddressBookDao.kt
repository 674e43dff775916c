package addressbook2

import app.contact.model.ContactEntity
import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.Flow

interface AddressBookDao {

    fun observeAllContacts(): Flow<List<ContactWithAddresses>>

    fun observeContactCount(): Flow<Int>

    suspend fun findByAddress(address: String): ContactEntity?

    fun observeWallet(contactId: Long): Flow<ContactWithAddresses?>

    suspend fun findWallet(address: String): ContactEntity?

    suspend fun countWallets(): Int

    fun observeWalletCount(): Flow<Int>

    suspend fun upsert(contact: ContactEntity)

    suspend fun insertAll(contacts: List<ContactEntity>)

    suspend fun remove(id: String)

    suspend fun deleteContact(contactId: Long)

    /**
     * Delete then insert, not atomic here: a failure in insertAll leaves the contact with no
     * wallets.
     */
    suspend fun replaceWallets(contactId: Long, wallets: List<ContactEntity>) {
        deleteContact(contactId)
        insertAll(wallets)
    }

    suspend fun setFavorite(contactId: Long, favorite: Boolean)

    suspend fun removeWallet(walletId: Long)

    suspend fun findContact(contactId: Long): ContactWithAddresses?

    suspend fun findWallets(contactId: Long): List<ContactEntity>

    suspend fun update(contact: ContactEntity)
}
