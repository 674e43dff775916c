/*
 * Supplies AddressBookSearch with its repositories, resolver and analytics, and starts a search
 * for each collected query. containsAddress is the duplicate check that the search runs before it
 * adds address book and ENS entries.
 */
package addressbook.search

import addressbook.api.SearchUseCase
import android.app.Application
import app.transactions2.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.contact.model.ContactWithAddresses
import usecase.GetByEnsDomainOrAddressUseCase
import app.domain.api.GetGivenCredentialsTypeUseCase
import app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData

/**
 * Bundles the repositories and services an AddressBookSearch needs, and offers an address duplicate
 * check across mixed result lists.
 */
class AddressBookSearchUseCase(
    val context: Application,
    val analytics: AnalyticsTracker,
    val addressBookRepository: AddressBookRepository,
    val walletsRepository: WalletsRepository,
    val getGivenCredentialsTypeUseCase: GetGivenCredentialsTypeUseCase,
    ensResolver: GetByEnsDomainOrAddressUseCaseImpl
) : SearchUseCase {

    /**
     * Exposed through the GetByEnsDomainOrAddressUseCase interface, so callers only see the resolver API.
     */
    val ensResolver: GetByEnsDomainOrAddressUseCase = ensResolver

    /**
     * The flow is cold, so each collection runs a fresh search that includes wallets and has no
     * ENS name.
     */
    override fun search(query: String): Flow<List<Any>> = flow { AddressBookSearch(query, this@AddressBookSearchUseCase, true, null).invoke(this) }

    /**
     * Compares without regard to case. ContactWithAddresses items match on any of their addresses
     * and WalletData items match on walletAddress. Any other item gives null.equals, which is
     * false because address is not null.
     */
    fun containsAddress(address: String, list: List<Any>): Boolean {
        return list.any { item ->
            when (item) {
                is ContactWithAddresses -> item.addresses.any {
                    it.address.equals(address, true)
                }
                else -> {
                    (item as? WalletData)?.walletAddress.equals(address, true)
                }
            }
        }
    }
}
