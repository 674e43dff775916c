package io.lanrerex.android.addressbook.book

import android.view.View
import addressbook.book.ContactPopupViewModel
import addressbook.book.ShowContactPopupCoroutine
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

class WalletPopupReference(private val viewModel: ContactPopupViewModel) :
    Function3<View, UIContactWalletListItem, Boolean, Unit> {
    /**
     * Each call starts a new popup job on the view model for this item, anchored to the tapped
     * view. The last argument is always null.
     */
    override fun invoke(view: View, item: UIContactWalletListItem, isOpenBrowserAction: Boolean) {
        viewModel.launchJob(
            ShowContactPopupCoroutine(
                item,
                viewModel,
                view,
                isOpenBrowserAction,
                null
            )
        )
    }
}
