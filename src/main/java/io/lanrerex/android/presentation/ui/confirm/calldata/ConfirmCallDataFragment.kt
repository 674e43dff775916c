package io.lanrerex.android.presentation.ui.confirm.calldata

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.ui.confirm.ConfirmCallDataInjectedFragment
import app.ui.confirm.ConfirmCallDataViewModel

/**
 * Hands the base class this screen's view model through onPreDestroy, so teardown acts on the same
 * instance the fragment used.
 */
class ConfirmCallDataFragment : ConfirmCallDataInjectedFragment<ConfirmCallDataViewModel>() {

    override val viewModel: ConfirmCallDataViewModel by viewModels()

    override fun onPreDestroy(): BaseViewModel = viewModel
}
