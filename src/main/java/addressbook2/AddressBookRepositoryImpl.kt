/*
 * Implements the address book repository over two DAOs, one for contacts with their addresses and
 * one for recently used addresses. Reads return contacts with addresses sorted by name. Writes
 * keep recent entries linked to contacts: saving a contact links matching unlinked recents, and
 * removing a contact clears the link. Each address's timestamp field holds its contact's key, and
 * the updates flow is the only in-memory state.
 */
package addressbook2

import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.ContactWithAddresses
import app.contact.model.RecentAddressEntity
import app.transactions2.AddressBookRepository
import app.util4.CoroutineScopes
import app.util4.KronosHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AddressBookRepositoryImpl(
    private val dataSource: AddressBookDao,
    private val recentsStore: RecentAddressDao
) : AddressBookRepository {

    /**
     * Has no replay buffer, so a signal emitted while nothing collects is lost.
     */
    internal val updates: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Returns a copy, so the source item keeps its original address order.
     */
    internal fun sortItems(item: ContactWithAddresses) = item.copy(
        addresses = item.addresses.sortedBy { it.addressName }
    )

    override suspend fun loadById(identity: Long): ContactWithAddresses? {
        val contactWithAddresses = dataSource.findContact(identity)
        return contactWithAddresses?.let { sortItems(it) }
    }

    override suspend fun findByHash(name: String): ContactWithAddresses? {
        // The matched address's timestamp holds its contact's key, so it serves as the contact id
        // for the second lookup.
        val contactWithAddresses = dataSource.findByAddress(name)?.let { dataSource.findContact(it.timestamp) }
        return contactWithAddresses?.let { sortItems(it) }
    }

    override suspend fun insertRecord(address: String, hash: String, accountId: Long?) {
        // Reads one snapshot of all contacts and keeps accountId only if a contact with that key
        // exists, so a null or unknown id stores the recent unlinked.
        val resolvedAccountId = dataSource.observeAllContacts().firstOrNull()
            ?.firstOrNull { it.contact.key == accountId }
            ?.contact?.key
        recentsStore.insert(
            RecentAddressEntity(
                address = address,
                ens = hash,
                lastSentInSeconds = KronosHolder.kronosClock.getCurrentTimeMs() / 1000, // Convert to seconds
                contactId = resolvedAccountId
            )
        )
        // Trimming runs after the insert, so the new entry is included.
        recentsStore.trimRecentAddresses()
    }

    override suspend fun exists(address: String): Boolean =
        dataSource.findWallet(address) != null

    override fun events(): MutableSharedFlow<Boolean> = updates

    override fun observeTotal(): Flow<Int> = dataSource.observeWalletCount()

    override fun findById(accountId: Long) =
        ContactFlow(dataSource.observeWallet(accountId), this)

    override suspend fun countPending(): Int = dataSource.countWallets()

    override fun clearAll() {
        // Only emits a signal, on the app scope because emit suspends and this method does not; no
        // stored data is deleted here.
        CoroutineScopes.appScope.launch {
            updates.emit(true)
        }
    }

    override suspend fun deleteById(accountId: Long) {
        dataSource.removeWallet(accountId)
    }

    override fun observeAll(): Flow<List<RecentAddressEntity>> = recentsStore.observeAll()
    override suspend fun saveLabel(label: String) = dataSource.findByAddress(label)

    override suspend fun remove(account: Long) {
        dataSource.deleteContact(account)
        dataSource.remove(account)
        // Takes the first emission of recents; if the flow ends without one, the method returns
        // after the deletes.
        val orphaned =
            recentsStore.observeAll()
                .firstOrNull()
                ?.filter {
                    it.contactId == account
                }
                ?: return
        // Each recent that pointed to the removed contact is inserted again with its contactId
        // cleared.
        orphaned.forEach {
            recentsStore.insert(it.copy(contactId = null))
        }
    }

    override suspend fun updateAll(user: Contact, addresses: List<ContactAddress>) {
        val idx = dataSource.upsert(user)
        addresses.forEach {
            // Mutates the caller's address objects so each points at the key returned by upsert.
            it.timestamp = idx
        }
        dataSource.insertAll(addresses)
        checkRecentsAndUpdateIfNeed(idx, addresses)
    }

    // Links recent addresses without a contact to the given contact when one of its addresses matches
    private suspend fun checkRecentsAndUpdateIfNeed(contactIdx: Long, contactAddresses: List<ContactAddress>) {
        val wallets = recentsStore
            .observeAll()
            .firstOrNull() ?: return
        wallets
            .filter {
                it.contactId == null
            }
            .forEach { walletRecentsEntity ->
                if (contactAddresses.any { walletAddress ->
                        walletAddress.address.equals(walletRecentsEntity.address, true)
                    }
                ) {
                    recentsStore.insert(walletRecentsEntity.copy(contactId = contactIdx))
                }
            }
    }

    override fun getSummary() =
        ContactsFlow(dataSource.observeAllContacts(), this)

    override fun observeCount(): Flow<Int> = dataSource.observeContactCount()

    override suspend fun insertAll(contact: Contact, addresses: ArrayList<ContactAddress>) {
        dataSource.update(contact)
        addresses.forEach {
            // Uses the contact's existing key, then replaces that contact's whole address set.
            it.timestamp = contact.key
        }
        dataSource.replaceWallets(contact.key, addresses)
        checkRecentsAndUpdateIfNeed(contact.key, addresses)
    }

    override suspend fun updateFlag(id: Long, flag: Boolean) {
        dataSource.setFavorite(id, flag)
    }
}
