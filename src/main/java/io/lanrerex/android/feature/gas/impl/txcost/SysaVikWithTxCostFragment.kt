package io.lanrerex.android.feature.gas.impl.txcost

import androidx.fragment.app.viewModels
import hy.BaseSysaVikWithTxCostFragment
import hy.SysaVikWithTxCostViewModel

/**
 * The view model is scoped to this fragment through the viewModels delegate.
 */
internal class SysaVikWithTxCostFragment : BaseSysaVikWithTxCostFragment() {

    override val viewModel by viewModels<SysaVikWithTxCostViewModel>()

}
