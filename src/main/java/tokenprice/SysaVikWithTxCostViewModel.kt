package tokenprice

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import gas.data.impl.GasPriceRepositoryImpl
import gas.data.impl.GasRepositoryImpl
import gas.selection.BaseSysaVikViewModel
import io.lanrerex.android.data.blockchain.gas.GasFee

/**
 * View model of the gas sheet with the transaction cost (SysaVikWithTxCostFragment), written from
 * that one caller: it lists the fees as the base does, and a picked fee goes back as the speed-up
 * sheet's does ("sysaVikPriority", the fee under "priority"), then the sheet closes.
 */
internal class SysaVikWithTxCostViewModel(
    app: Application,
    savedState: SavedStateHandle,
    gasRepository: GasRepositoryImpl,
    gasPriceRepository: GasPriceRepositoryImpl,
) : BaseSysaVikViewModel(app, savedState, gasRepository, gasPriceRepository) {

    override fun onFeeSelected(selectedFee: GasFee) {
        this.selectedFee.value = selectedFee
        sendResult("sysaVikPriority", Bundle().apply { putParcelable("priority", selectedFee) })
        navigateBack()
    }
}
