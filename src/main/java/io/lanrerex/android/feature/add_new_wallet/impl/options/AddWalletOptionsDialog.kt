/*
 * Gives the dialog base one ImportWalletMenuViewModel, scoped to this fragment.
 */
package io.lanrerex.android.feature.add_new_wallet.impl.options

import app.addwallet.AddWalletOptionsDialogBase
import app.addwallet.ImportWalletMenuViewModel
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.bottomactions.BottomActionsViewModel

class AddWalletOptionsDialog : AddWalletOptionsDialogBase() {

    /**
     * It is created lazily on first access, and both overrides return this same instance, so the
     * base sees one object as BaseViewModel and as BottomActionsViewModel.
     */
    private val viewModel by viewModels<ImportWalletMenuViewModel>()

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getViewModel(): BottomActionsViewModel {
        return viewModel
    }
}
