/*
 * Speed-up or cancel bottom sheet that only gives its base sheet a view model scoped to this
 * fragment through viewModels.
 */
package io.lanrerex.android.feature.gas.impl.txchange

import androidx.fragment.app.viewModels
import app.gas.speedup.HiltSpeedUpOrCancelBottomSheet
import app.gas.speedup.SpeedUpOrCancelSysaVikViewModel

internal class SpeedUpOrCancelSysaVikBottomSheet : HiltSpeedUpOrCancelBottomSheet<SpeedUpOrCancelSysaVikViewModel>() {

    override val viewModel by viewModels<SpeedUpOrCancelSysaVikViewModel>()

}
