package addressbook.search

import addressbook.api.SearchUseCase
import android.app.Application
import app.contact.SentAddressBookRepository
import app.contact.model.ContactWithAddresses
import app.domain.api.AddressResolver
import app.domain.api.GetGivenCredentialsTypeUseCase
import app.domain.impl.GetByEnsDomainOrAddressUseCaseImpl
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData

/**
 * Bundles the repositories and services a SearchCoroutine needs, and offers an address duplicate
 * check across mixed result lists.
 */
class AddressBookSearchUseCase(
    val context: Application,
    val analytics: AnalyticsTracker,
    val addressBookRepository: SentAddressBookRepository,
    val walletsRepository: WalletsRepository,
    val getGivenCredentialsTypeUseCase: GetGivenCredentialsTypeUseCase,
    ensResolver: GetByEnsDomainOrAddressUseCaseImpl
) : SearchUseCase {

    /**
     * Exposed through the AddressResolver interface, so callers only see the resolver API.
     */
    val ensResolver: AddressResolver = ensResolver

    /**
     * Checks without regard to case. Items other than ContactWithAddresses and WalletData never
     * match, because a null walletAddress is not equal to a non-null address.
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
