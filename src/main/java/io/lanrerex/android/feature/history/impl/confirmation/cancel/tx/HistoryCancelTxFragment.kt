package io.lanrerex.android.feature.history.impl.confirmation.cancel.tx

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.history.ui.HistoryCancelTxBaseFragment
import app.history.ui.HistoryCancelTxViewModel

/** The cancel confirmation of a pending transaction (history details' cancel button). */
class HistoryCancelTxFragment : HistoryCancelTxBaseFragment<HistoryCancelTxViewModel>() {

    override val viewModel: HistoryCancelTxViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel
}
