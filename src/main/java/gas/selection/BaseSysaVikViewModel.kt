/*
 * Builds the list of gas fee rows for one chain and holds it in a LiveData for the dialog. The
 * chain comes from the arguments in saved state. The init block combines the repository's fee
 * stream with the selected fee, so a new fee list or a new selection rebuilds every row.
 * Subclasses narrow the list in filterFees, handle taps in onFeeSelected and can set selectedFee
 * to move the highlight. The first emission is posted twice, without and then with prices from the
 * price repository.
 */
package gas.selection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.capitalize
import app.network.NetworkConfig as Chain
import fee.model.GasTokenFeeEstimate
import gas.data.GasPriceRepository
import gas.data.GasRepository
import gas.data.impl.GasPriceRepositoryImpl
import gas.data.impl.GasRepositoryImpl
import gas.data.model.GasUnit
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.multiplierFor
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import ui.cells.GasFeeItem

internal abstract class BaseSysaVikViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    gasRepository: GasRepositoryImpl,
    priceRepository: GasPriceRepositoryImpl,
) : BaseViewModel() {

    private val gasRepository: GasRepository = gasRepository

    private val priceRepository: GasPriceRepository = priceRepository

    /**
     * The arguments must be stored under "args". If they are absent, construction throws, so no
     * instance exists without a chain id.
     */
    private val args: SysaVikArguments =
        savedStateHandle["args"]
            ?: throw IllegalArgumentException("BaseSysaVikArguments must be provided")

    protected val chain: Chain = Chain.fromChainId(args.chainId)

    /**
     * Null means no row is highlighted. Each new value re-runs buildItems for the last fee list
     * through combine.
     */
    protected val selectedFee: MutableStateFlow<GasFee?> = MutableStateFlow(null)

    private val _fees: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    val fees: LiveData<List<Any>> = _fees

    init {
        // This local is captured by the lambda, so only the first combined emission posts an
        // unpriced list.
        var firstLoad = true

        gasRepository.observeGasFees(chain).combine(
            selectedFee
        ) { gasFeeList: List<GasFee>, gasFee: GasFee? ->
            gasFeeList to gasFee
        }
            .onEach { (fees: List<GasFee>, selected: GasFee?) ->
                val filteredFees = filterFees(fees)

                // The first emission is shown before prices are loaded.
                if(firstLoad){
                    _fees.postValue(buildItems(filteredFees, selected, false))
                    firstLoad = false
                }

                // Items are posted with postValue because this block runs on IO. If the priced
                // list is posted before the main thread delivers the unpriced one, observers see
                // only the priced list.
                _fees.postValue(buildItems(filteredFees, selected, true))
            }
            // Collected on IO, started from the main thread's queue: only once the subclass is
            // built, as filterFees reads its fields.
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope + Dispatchers.Main)
    }

    /**
     * By default every fee is kept.
     */
    protected open fun filterFees(gasFeeList: List<GasFee>): List<GasFee> = gasFeeList

    abstract fun onFeeSelected(selectedFee: GasFee)

    protected open suspend fun buildItems(
        fees: List<GasFee>,
        selected: GasFee?,
        updatePrice: Boolean
    ): List<Any> {
        return fees.map { fee ->
            val time = multiplierFor(fee = fee, network = chain)
            // A null multiplier leaves the row without an estimated-time text.
            val estimatedTime =
                time?.let { application.getString(R.string.text_swap_tx_estimated_exec_time, it.toString()) }

            var nativeValuePrice: String? = null
            var fiatValuePrice: String? = null

            // Each fee waits for its own estimate in turn, so pricing time grows with the number
            // of fees.
            if(updatePrice) {
                val estimate: GasTokenFeeEstimate = priceRepository.estimateFee(
                    nativeTokenAmount = BigDecimal.ONE,
                    gasFee = fee,
                    feedChain = null,
                    chain = chain,
                    priceUnits = GasUnit.GWEI
                )

                nativeValuePrice = estimate.amount.toString()
                fiatValuePrice = estimate.formattedFiatValue()
            }

            GasFeeItem(
                sortKey = fee.sortWeight,
                icon = fee.iconRes,
                title = fee.getStringValue(context = application).capitalize(),
                eta = estimatedTime,
                fee = nativeValuePrice,
                subFee = fiatValuePrice,
                selected = if (selected != null) fee.isSame(selected) else false
            )
        }
    }

    // Legacy fees are keyed from 100 so they never collide with EIP-1559 priorities.
    val GasFee.Legacy.sortWeight: Int
        get() = 100 + speed.ordinal
    /**
     * EIP-1559 weights are the priority ordinals. The third priority weighs 2, and the second
     * legacy speed weighs 101.
     */
    val GasFee.Eip1559.sortWeight: Int
        get() = priority.ordinal

    /**
     * The isSupportEIP1559 flag must match the subtype, or the cast throws ClassCastException.
     */
    internal val GasFee.sortWeight: Int
        get() =
            if (isSupportEIP1559) (this as GasFee.Eip1559).sortWeight else (this as GasFee.Legacy).sortWeight
}
