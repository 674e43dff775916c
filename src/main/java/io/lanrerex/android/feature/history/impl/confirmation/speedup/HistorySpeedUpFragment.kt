package io.lanrerex.android.feature.history.impl.confirmation.speedup

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import speedup.BaseSpeedUpFragment
import speedup.HistorySpeedUpViewModel

/** The speed-up confirmation of a pending transaction (history details' speed-up button). */
class HistorySpeedUpFragment : BaseSpeedUpFragment<HistorySpeedUpViewModel>() {

    override val viewModel: HistorySpeedUpViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel
}
