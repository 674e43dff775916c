package io.lanrerex.android.feature.history.impl.confirmation.cancel.order

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.history.cancel2.HiltHistoryCancelOrderFragment
import app.history.cancel2.HistoryCancelOrderViewModel

/** The cancel confirmation of an order (history details' cancel button on a limit order). */
class HistoryCancelOrderFragment : HiltHistoryCancelOrderFragment<HistoryCancelOrderViewModel>() {

    override val viewModel: HistoryCancelOrderViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel
}
