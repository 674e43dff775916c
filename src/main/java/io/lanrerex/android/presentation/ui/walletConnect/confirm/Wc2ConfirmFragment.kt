/*
 * Supplies the generic confirm fragment base with a Wc2ConfirmViewModel scoped to this fragment.
 */
package io.lanrerex.android.presentation.ui.walletConnect.confirm

import androidx.fragment.app.viewModels
import app.walletconnect.confirm.InjectableConfirmFragment
import app.walletconnect.confirm.Wc2ConfirmViewModel

class Wc2ConfirmFragment : InjectableConfirmFragment<Wc2ConfirmViewModel>() {

    /**
     * Created lazily on first access and kept across configuration changes until the fragment is
     * destroyed.
     */
    override val viewModel: Wc2ConfirmViewModel by viewModels()
}
