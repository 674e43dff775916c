/*
 * Transaction-cost gas selection fragment that only gives its base class a view model scoped to
 * this fragment through viewModels.
 */
package io.lanrerex.android.feature.gas.impl.txcost

import androidx.fragment.app.viewModels
import tokenprice.HiltSysaVikWithTxCostFragment
import tokenprice.SysaVikWithTxCostViewModel

internal class SysaVikWithTxCostFragment : HiltSysaVikWithTxCostFragment<SysaVikWithTxCostViewModel>() {

    override val viewModel by viewModels<SysaVikWithTxCostViewModel>()

}
