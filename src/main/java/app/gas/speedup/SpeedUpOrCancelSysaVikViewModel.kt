package app.gas.speedup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import gas.data.impl.GasPriceRepositoryImpl
import gas.data.impl.GasRepositoryImpl
import gas.selection.BaseSysaVikViewModel
import app.gas3.GetGasFeeFromTxUseCase
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikArguments
import kotlinx.coroutines.flow.first
import wallet.core.jni.proto.Ethereum

/**
 * [ViewModel] for displaying available gas prices when speeding up or canceling transaction.
 *
 * If the arguments carry no fee, the highest calculated fee is selected.
 * When a gas price is selected, calls [BaseSysaVikViewModel.sendResult] with the result and navigates back.
 */
internal class SpeedUpOrCancelSysaVikViewModel(
    app: Application,
    savedState: SavedStateHandle,
    getPridaVo: GasRepositoryImpl,
    gasPriceRepository: GasPriceRepositoryImpl,
    private val gasFeeCalculator: GetGasFeeFromTxUseCase,
) : BaseSysaVikViewModel(app, savedState, getPridaVo, gasPriceRepository) {

    /**
     * The "args" entry is required. A missing entry makes construction fail straight away.
     */
    private val args: SpeedUpOrCancelSysaVikArguments =
        savedState.get<SpeedUpOrCancelSysaVikArguments>("args")
            ?: throw IllegalArgumentException("SysaVikArguments must be provided")

    /**
     * The signing input is parsed only when first needed, then reused by both the initial fee pick
     * and filterFees.
     */
    private val signingInput = lazy {
        Ethereum.SigningInput.parseFrom(args.txSigningInputBytes)
    }

    init {
        // Without a fee in the arguments, select the highest calculated fee.
        if (args.gasFee == null) {
            launchJob {
                selectedFee.value = getPridaVo.observeGasFees(chain)
                    .first().let { feeList ->
                        signingInput.value.run {
                            // maxBy throws on an empty list, so an empty calculated list fails
                            // this job.
                            calculateFees(feeList).maxBy { it.feeValue }
                        }
                    }
            }
        } else {
            selectedFee.value = args.gasFee
        }
    }

    override fun filterFees(gasFeeList: List<GasFee>): List<GasFee> {
        return signingInput.value.run {
            calculateFees(gasFeeList)
        }
    }

    private fun Ethereum.SigningInput.calculateFees(gasFeeList: List<GasFee>): List<GasFee> {
        return gasFeeCalculator.suggestGasFees(this, gasFeeList, chain)
    }

    override fun onFeeSelected(fee: GasFee) {
        selectedFee.value = fee

        // The result is sent under "sysaVikPriority" with the fee under "priority" before
        // navigating back, so a listener receives it first.
        Bundle().apply {
            putParcelable("priority", fee)
            sendResult("sysaVikPriority", this)
        }
        navigateBack()
    }
}
