/*
 * Caches name-service avatar lookups per wallet address. getAvatar reads the stored entries; if
 * the chosen entry is missing or more than a day old, it fetches fresh entries from the API,
 * stores them and picks from those. pickBestEntry does the choosing by protocol, and getEnsEntry
 * returns a domain name from the stored entries.
 */
package addressbook2

import app.contact.model.EnsAvatarEntity
import app.transactions2.AvatarRepository
import app.util4.KronosHolder
import ens.api.NameLookupApi
import io.lanrerex.android.data.address.api.model.AvatarLookupResponse

class EnsAvatarRepository(
    private val addressDao: AddressBookDataSource,
    private val avatarApi: NameLookupApi,
) : AvatarRepository {
    private val dayMillis: Long = 86_400_000L

    override suspend fun getAvatar(walletAddress: String, protocol: String?): String? {
        val addressEntities = addressDao.getContactByAddress(walletAddress)
        val now = KronosHolder.kronosClock.getCurrentTimeMs() / 1000
        // A null entity counts as last updated at 0, so now minus 0 exceeds 86400 and forces a
        // fetch; an entry updated 90000 seconds ago also triggers a refetch.
        val currentProtocolEntity = pickBestEntry(addressEntities, protocol)
        // Timestamps are kept in seconds
        if ((now - (currentProtocolEntity?.lastUpdateInSeconds ?: 0)) > dayMillis / 1000) {
            val ensAvatars = avatarApi.getProvidersDataWithAvatar(walletAddress).result
            val addressEntitiesNefinitive =
                ensAvatars.map { toEntity(walletAddress, it) }
            addressDao.insertContacts(ArrayList(addressEntitiesNefinitive))
            // The result is picked from the fresh response, not read back from storage.
            return pickBestEntry(addressEntitiesNefinitive, protocol)?.avatar
        }

        return currentProtocolEntity?.avatar
    }

    suspend fun getEnsEntry(walletAddress: String): String? {
        val contacts = addressDao.getContactByAddress(walletAddress)
        // Prefers the first entry whose protocol equals ENS ignoring case, and otherwise the last
        // entry; returns null when nothing is stored.
        val ensContact = contacts.firstOrNull { it.protocol.equals("ENS", true) }
            ?: contacts.lastOrNull()
        return ensContact?.domainName
    }

    internal companion object {
        fun pickBestEntry(
            entities: List<EnsAvatarEntity>,
            ensProtocolToPick: String?
        ): EnsAvatarEntity? {
            // A given protocol is matched exactly and case-sensitively, even if that entry has no
            // avatar. With a null protocol and the list [X with avatar, ENS without, ENS with
            // avatar], the loop returns the third entry.
            return if (ensProtocolToPick != null) {
                entities.firstOrNull { it.protocol == ensProtocolToPick }
            } else {
                var result: EnsAvatarEntity? = null
                entities.forEach {
                    if (it.avatar == null) return@forEach
                    // Once an entry is found, only ENS entries replace it
                    if (result != null && !it.protocol.equals("ENS", ignoreCase = true)) return@forEach
                    result = it
                }
                result
            }
        }

        fun toEntity(
            walletAddress: String,
            ensAvatar: AvatarLookupResponse.DomainWithAvatar,
        ): EnsAvatarEntity {
            // The id hashes address plus protocol, so a refetch yields the same id for the same
            // pair; the timestamp is in seconds to match the check in getAvatar.
            return EnsAvatarEntity(
                walletAddress,
                ensAvatar.avatar,
                ensAvatar.domain,
                ensAvatar.protocol,
                KronosHolder.kronosClock.getCurrentTimeMs() / 1000,
                (walletAddress + ensAvatar.protocol).hashCode()
            )
        }
    }
}
