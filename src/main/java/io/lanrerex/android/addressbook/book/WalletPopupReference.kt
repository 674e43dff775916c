package io.lanrerex.android.addressbook.book

import addressbook.book.showContactPopup
import android.view.View
import addressbook.book.ContactPopupViewModel
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

class WalletPopupReference(private val viewModel: ContactPopupViewModel) :
    Function3<View, UIContactWalletListItem, Boolean, Unit> {
    /**
     * Each call starts a new popup job on the view model for this item, anchored to the tapped
     * view.
     */
    override fun invoke(view: View, item: UIContactWalletListItem, isOpenBrowserAction: Boolean) {
        viewModel.launchJob {
            viewModel.showContactPopup(item, view, isOpenBrowserAction)
        }
    }
}
