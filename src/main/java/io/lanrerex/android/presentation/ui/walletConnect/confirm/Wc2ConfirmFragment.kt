package io.lanrerex.android.presentation.ui.walletConnect.confirm

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import wcconfirm.KeyCellClickHandler
import app.walletconnect.confirm.Wc2ConfirmViewModel

class Wc2ConfirmFragment : KeyCellClickHandler() {

    /**
     * viewModels scopes the Wc2ConfirmViewModel to this fragment, created lazily on first access.
     */
    override val viewModel: BaseViewModel by viewModels<Wc2ConfirmViewModel>()
}
