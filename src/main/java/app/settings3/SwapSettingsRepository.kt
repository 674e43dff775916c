package app.settings3

import app.network.NetworkConfig
import app.settings4.Slippage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The swap settings (SwapSettingsRepositoryImpl): the accepted swap agreement, the slippage mode and the custom
 * slippage value, and the token addresses last picked on each network.
 */
interface SwapSettingsRepository {
    val isSwapAgreementAccepted: Boolean

    fun acceptSwapAgreement()

    val slippage: MutableStateFlow<Slippage>

    fun setSlippage(slippage: Slippage)

    val customSlippageFlow: MutableStateFlow<Float?>

    fun setSlippageCustomValue(value: Float?)

    fun saveNetworkAddress(network: NetworkConfig, address: String?, isFrom: Boolean)

    fun getNetworkAddress(network: NetworkConfig, isFrom: Boolean): String?
}
