/*
 * Flips one address's favorite flag in the repository and posts a popup message naming the wallet.
 */
package addressbook.book

import io.lanrerex.android.R
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import popup.PopupMessageConfig

class FavoriteToggler(
    private val viewModel: ContactPopupViewModel,
    private val addressId: Long,
    private val item: UIContactWalletListItem
) {
    suspend fun toggle() {
        // item is not updated, so both the stored flag and the message come from its pre-toggle
        // isFavorite: a non-favorite item is stored as favorite and gets the favorite text.
        viewModel.addressBookRepository.updateFlag(addressId, item.isFavorite.not())
        viewModel.postMessage(
            PopupMessageConfig(
                message = if (item.isFavorite.not()) {
                    viewModel.application.getString(R.string.text_addressbook_wallet_favorite, item.addressName)
                } else {
                    viewModel.application.getString(R.string.text_addressbook_wallet_unfavorite, item.addressName)
                }
            )
        )
    }
}
