/*
 * Declares storage operations for contacts and their wallet addresses. Functions returning Flow
 * give observable reads, and suspend functions do one-shot lookups and writes.
 */
package addressbook2

import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.ContactWithAddresses
import kotlinx.coroutines.flow.Flow

interface AddressBookDao {

    fun observeAllContacts(): Flow<List<ContactWithAddresses>>

    fun observeContactCount(): Flow<Int>

    suspend fun findByAddress(address: String): ContactAddress?

    fun observeWallet(contactId: Long): Flow<ContactWithAddresses>

    suspend fun findWallet(address: String): ContactAddress?

    suspend fun countWallets(): Int

    fun observeWalletCount(): Flow<Int>

    suspend fun upsert(contact: Contact): Long

    suspend fun insertAll(contacts: List<ContactAddress>)

    suspend fun remove(id: Long)

    suspend fun deleteContact(contactId: Long)

    /**
     * The removal done by deleteContact runs before the insert, so it cannot remove the new rows;
     * an empty list leaves only the removal.
     */
    suspend fun replaceWallets(contactId: Long, wallets: List<ContactAddress>) {
        deleteContact(contactId)
        insertAll(wallets)
    }

    suspend fun setFavorite(contactId: Long, favorite: Boolean)

    suspend fun removeWallet(walletId: Long)

    suspend fun findContact(contactId: Long): ContactWithAddresses?

    suspend fun findWallets(contactId: Long): List<ContactAddress>

    suspend fun update(contact: Contact)
}
