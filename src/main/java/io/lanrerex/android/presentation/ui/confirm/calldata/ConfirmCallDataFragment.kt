package io.lanrerex.android.presentation.ui.confirm.calldata

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.ui.confirm.ConfirmCallDataInjectedFragment
import app.ui.confirm.ConfirmCallDataViewModel

/**
 * Hands the base class this screen's view model through mainViewModel, so the base class binds the same
 * instance the fragment uses.
 */
class ConfirmCallDataFragment : ConfirmCallDataInjectedFragment<ConfirmCallDataViewModel>() {

    override val viewModel: ConfirmCallDataViewModel by viewModels()

    override fun mainViewModel(): BaseViewModel = viewModel
}
