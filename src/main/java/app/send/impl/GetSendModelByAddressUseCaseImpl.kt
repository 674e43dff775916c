/*
 * Builds the AddressSendModel shown for a send recipient from a raw address, from contact and
 * address ids, from a name, or from typed input. resolveAddress does the actual work, and
 * findAddressByName and validateAddress both end by calling it. It checks local wallets first,
 * then address-book contacts, then falls back to a shortened address plus a domain lookup.
 * Addresses are compared ignoring case. Every model built here carries WarningType.BENIGN and an
 * empty scamResultTitle.
 */
package app.send.impl

import addressbook2.EnsAvatarRepository
import app.common.ext.shortenAddress
import app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl
import app.send2.AddressSendService
import app.transactions2.AddressBookRepository
import wallets.WalletsRepository
import warning.WarningType
import io.lanrerex.android.domain.send.api.model.AddressSendModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class GetSendModelByAddressUseCaseImpl(
    private val addressBookRepository: AddressBookRepository,
    private val walletsRepository: WalletsRepository,
    private val addressResolver: EnsAvatarRepository,
    private val domainNameRepository: GetByEnsDomainOrAddressUseCaseImpl
): AddressSendService {

    /**
     * The summary flow is read once with first(), which suspends until it emits and throws if it
     * completes empty; this read happens even when a wallet match returns early.
     */
    override suspend fun resolveAddress(address: String, domain: String?): AddressSendModel {
        val ab = addressBookRepository.getSummary().first()
        val wallets = walletsRepository.getWallets()
        // First looks if this address is a local wallet
        wallets.firstOrNull { it.walletAddress.equals(address, ignoreCase = true) }?.let {
            // This return exits resolveAddress itself. An own wallet therefore skips contact and
            // domain lookup, and any domain argument is ignored.
            return AddressSendModel(
                address = address,
                addressName = it.name,
                walletCover = it.cover,
                isReadOnly = it.isPublicOnly,
                contactId = null,
                contactName = null,
                ens = null,
                scamResultTitle = "",
                receiverType = WarningType.BENIGN,
            )
        }

        // Secondly, looks for the contact related to this address, if any
        val contact = ab.firstOrNull { concatWithAccounts ->
            concatWithAccounts.addresses.any { it.address.equals(address, ignoreCase = true) }
        }

        return if (contact != null) {
            // A caller-supplied domain wins over the lookup; validateAddress passes the typed
            // input here.
            val addressDomain: String? = domain ?: addressResolver.getEnsEntry(address)
            // Cannot throw: the contact was selected because one of its addresses matches this one.
            val addr = contact.addresses.first { it.address.equals(address, ignoreCase = true) }
            AddressSendModel(
                address = address,
                addressName = addr.addressName,
                contactId = contact.contact.key,
                contactName = contact.contact.contactName,
                ens = addressDomain,
                receiverType = WarningType.BENIGN,
                scamResultTitle = "",
                walletCover = null,
                isReadOnly = false,
            )
        } else {
            // For unknown addresses a different repository is used, and only the domain field of
            // its result is kept.
            val ens = domain ?: domainNameRepository.getEnsOrFirstByAddress(address)?.domain
            AddressSendModel(
                address = address,
                addressName = address.shortenAddress(),
                contactId = null,
                contactName = null,
                ens = ens,
                receiverType = WarningType.BENIGN,
                scamResultTitle = "",
                walletCover = null,
                isReadOnly = false,
            )
        }
    }

    /**
     * Throws if the contact is missing. The first call below throws NoSuchElementException if no
     * address has token equal to addressId. No domain is resolved on this path.
     */
    override suspend fun findAddressById(
        contactId: Long,
        addressId: Long,
    ): AddressSendModel {
        val concat = addressBookRepository.loadById(contactId) ?: throw Exception("no such contact with $contactId")
        val address = concat.addresses.first { it.token == addressId }
        return AddressSendModel(
            address = address.address,
            addressName = address.addressName,
            contactId = contactId,
            contactName = concat.contact.contactName,
            ens = null,
            receiverType = WarningType.BENIGN,
            scamResultTitle = "",
            walletCover = null,
            isReadOnly = false,
        )
    }

    /**
     * Folds over every contact, and a later match replaces an earlier one, so the last matching
     * contact wins. Example: contact "bob" with one address 0x1, then a contact whose address is
     * named "bob" at 0x2, gives 0x2. An empty flow or no match yields null. The found address goes
     * through resolveAddress, so it may still come back as a wallet model.
     */
    override suspend fun findAddressByName(name: String): AddressSendModel? = addressBookRepository
        .getSummary()
        .firstOrNull()
        ?.fold(null as String?) { acc, value ->
            if(value.addresses.size == 1 && value.contact.contactName.equals(name, ignoreCase = true)) {
                // Leaves only this lambda call, making this address the new accumulator; the fold
                // continues with later contacts.
                return@fold value.addresses.first().address
            }

            val account = value.addresses.firstOrNull { it.addressName.equals(name, ignoreCase = true) }
            // No address name matched in this contact, so the previous result is kept.
            account?.address ?: acc
        }
        ?.let {
            resolveAddress(address = it, domain = null)
        }

    override suspend fun validateAddress(input: String): AddressSendModel? {
        val domainEntities = domainNameRepository.searchAddresses(input)
        // Only the first search result is used; an empty list yields null.
        val address = domainEntities?.firstOrNull()?.address
        return if (address != null) {
            // The raw input becomes the domain, so contact and unknown results show it as ens
            // without another lookup.
            resolveAddress(address, input)
        } else {
            null
        }
    }

}
