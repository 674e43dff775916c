/*
 * Holds swap settings in SharedPreferences: a feature flag, agreement acceptance, the slippage
 * choice, per-network source and destination token addresses, and a saved gas-fee choice decoded
 * into GasFee objects. Slippage is exposed as a StateFlow that is also handed to its preference
 * delegate, while the custom slippage value lives only in memory. The gas choice is read through
 * SelectedGasStore and followed per network, switching whenever the app's current network changes.
 */
package app.settings5

import onramp.settings.OnRampSettingsRepository
import android.content.SharedPreferences
import app.data.NetworkGasFees
import app.network.NetworkConfig
import app.preferences.BooleanPreference
import app.preferences.EnumDefaultPreference
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.settings4.Slippage
import app.util4.CoroutineScopes
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SwapSettingsRepositoryImpl(
    private val networkPrefs: SharedPreferences,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferences: SharedPreferences
) : SwapSettingsRepository, OnRampSettingsRepository {

    override val isEnabled: Boolean by BooleanPreference(preferences, "fusion_enabled", true, null)


    /**
     * The setter is private, so outside code can only set this to true through
     * acceptSwapAgreement.
     */
    override var isSwapAgreementAccepted: Boolean by BooleanPreference(preferences, "agreement_accept", false, null)
        private set

    override fun acceptSwapAgreement() {
        isSwapAgreementAccepted = true
    }

    private val slippageFlow = MutableStateFlow(Slippage.AUTO)

    /**
     * Stored under "slippage_v2" with AUTO as the default, and given slippageFlow, the same flow
     * that slippage returns.
     */
    private var slippageItemsPrefs: Slippage by EnumDefaultPreference(
        preferences,
        "slippage_v2",
        Slippage.values(),
        Slippage.AUTO,
        slippageFlow
    )

    override val slippage: MutableStateFlow<Slippage>
        get() = slippageFlow

    override fun setSlippage(slippage: Slippage) {
        slippageItemsPrefs = slippage
    }


    /**
     * Starts at null and is never written to preferences, so it resets on each launch.
     */
    override val customSlippageFlow = MutableStateFlow<Float?>(null)

    override fun setSlippageCustomValue(value: Float?) {
        // Emitting on a MutableStateFlow never suspends, so the launch only defers the update
        // until after this call returns.
        CoroutineScopes.appScope.launch {
            customSlippageFlow.emit(value)
        }
    }


    private inner class SelectedGasStore : NetworkGasFees<GasFee?>("selected_gas") {
        override fun fetchGasFee(key: String): GasFee? {
            val value = preferences.getInt(key, -1)

            // -1 marks that no gas choice was saved for this key.
            if (value == -1) {
                return null
            }

            // Values from 100 up encode an EIP-1559 priority, lower values a legacy speed
            return if (value < 100) {
                // Below 100 the value is a GasFeeSpeed ordinal, so a stored 2 picks the third
                // speed.
                val speed = GasFee.GasFeeSpeed.values()[value]

                if (speed == GasFee.GasFeeSpeed.CUSTOM) {
                    // A missing or unparsable amount becomes zero.
                    val amount = preferences.getString(key + "fee_value", null)
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    GasFee.Legacy(amount, speed)
                } else {
                    GasFee.fromSpeed(speed)
                }
            } else {
                // From 100 up, the remainder is a GasFeePriority ordinal, so 103 gives 103 % 100 =
                // 3, the fourth priority.
                val priority = GasFee.GasFeePriority.values()[value % 100]
                if (priority == GasFee.GasFeePriority.CUSTOM) {
                    val maxFee = preferences.getString(key + "max_fee", null)
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    val maxPriorityFee = preferences.getString(key + "max_priority", null)
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    val baseFee = preferences.getString(key + "base_fee", null)
                        ?.toBigDecimalOrNull() ?: BigDecimal.ZERO

                    GasFee.Eip1559(baseFee, maxPriorityFee, maxFee, priority)
                } else {
                    GasFee.fromPriority(priority)
                }
            }
        }
    }

    private val selectedGasStore = SelectedGasStore()

    /**
     * flatMapLatest drops the previous network's subscription on each change and emits that
     * network's entry, or null if it has none.
     */
    private val selectedGas: Flow<GasFee?> = appSettingsRepository.networkFlow
        .flatMapLatest { network ->
            selectedGasStore.fees.map { it[network] }
        }

    override fun saveNetworkAddress(network: NetworkConfig, address: String?, isFrom: Boolean) {
        val keyPostfix = if (isFrom) "_from" else "_to"
        // For chainId 1 and isFrom true the key is "1_from".
        val key = network.chainId.toString() + keyPostfix
        // Passing null to putString removes the key, so the getter falls back to its default.
        networkPrefs.edit().putString(key, address).apply()
    }

    override fun getNetworkAddress(network: NetworkConfig, isFrom: Boolean): String? {
        val keyPostfix = if (isFrom) "_from" else "_to"
        val key = network.chainId.toString() + keyPostfix
        // With nothing saved, the source side defaults to the native token and the destination
        // side to the network's default token.
        val default = if (isFrom) network.nativeToken.address else network.defaultTokenAddress
        return networkPrefs.getString(key, default)
    }
}
