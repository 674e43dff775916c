/*
 * Keeps the chosen gas fee per GasScope and per network, both in memory and in SharedPreferences.
 * Each scope owns a ScopedGasState that decodes a saved fee from an integer code plus optional
 * decimal strings, and encodes it back through saveFee. store updates a scope's network map,
 * republishes it and, except for GasScope.TEMP, persists it. estimate wraps the scope's published
 * fees in a SelectedGasFlow for one network.
 */
package app.gas.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.NetworkGasFees
import app.gas2.GasFeeStore
import app.network.NetworkConfig
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal

class GasPreferencesRepository(private val preferences: SharedPreferences) : GasFeeStore {

    /**
     * Built from GasScope.entries, so every scope has a state and the !! lookups below cannot
     * fail. Prefixes look like selected_gas_TEMP.
     */
    private val scopeStates = GasScope.entries.associateWith {
        ScopedGasState("selected_gas_${it.name}")
    }

    private inner class ScopedGasState(keyPrefix: String) : NetworkGasFees<GasFee?>(keyPrefix) {

        override fun fetchGasFee(key: String): GasFee? {
            var gasFee: GasFee? = null
            val storedCode = preferences.getInt(key, -1)
            // -1 marks a missing key, so a network with nothing saved yields null.
            if (storedCode != -1) {
                // Stored values of 100 and above hold an EIP-1559 priority, lower values a legacy speed
                if (storedCode >= 100) {
                    // Codes rely on enum ordinals: 102 means GasFeePriority entry 2. Reordering
                    // either enum changes what already saved codes mean.
                    val priority = GasFee.GasFeePriority.entries[storedCode % 100]
                    gasFee = if (priority == GasFee.GasFeePriority.CUSTOM) {
                        // Missing or unparseable custom amounts fall back to zero.
                        GasFee.Eip1559(
                            baseFee = preferences.getString(key + "base_fee", null)?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            maxPriorityFee = preferences.getString(key + "max_priority", null)?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            maxFee = preferences.getString(key + "max_fee", null)?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            priority = priority
                        )
                    } else {
                        GasFee.fromPriority(priority)
                    }
                } else {
                    val speed = GasFee.GasFeeSpeed.entries[storedCode]
                    gasFee = if (speed == GasFee.GasFeeSpeed.CUSTOM) {
                        GasFee.Legacy(
                            value = preferences.getString(key + "fee_value", null)?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                            speed = speed
                        )
                    } else {
                        GasFee.fromSpeed(speed)
                    }
                }
            }
            return gasFee
        }

        /**
         * Mirrors fetchGasFee: EIP-1559 fees are stored as ordinal + 100 and legacy ones as the
         * bare ordinal. Only CUSTOM fees write their amounts, as plain decimal strings. A null fee
         * writes nothing. Custom strings written earlier stay behind but are ignored once the code
         * points to a non-custom value.
         */
        fun saveFee(fee: GasFee?, key: String) {
            if (fee is GasFee.Eip1559) {
                preferences.edit {
                    putInt(key, fee.priority.ordinal + 100)
                    if (fee.priority == GasFee.GasFeePriority.CUSTOM) {
                        putString(key + "base_fee", fee.baseFee.toPlainString())
                        putString(key + "max_priority", fee.maxPriorityFee.toPlainString())
                        putString(key + "max_fee", fee.maxFee.toPlainString())
                    }
                }
            }

            if (fee is GasFee.Legacy) {
                preferences.edit {
                    putInt(key, fee.speed.ordinal)
                    if (fee.speed == GasFee.GasFeeSpeed.CUSTOM) {
                        putString(key + "fee_value", fee.value.toPlainString())
                    }
                }
            }
        }
    }

    override fun estimate(gasScope: GasScope, network: NetworkConfig): SelectedGasFlow {
        val holder = scopeStates[gasScope]!!
        return SelectedGasFlow(holder.fees, network)
    }

    /**
     * Only the in-memory state is reset; nothing in preferences is removed.
     */
    override fun clear() {
        scopeStates.values.forEach { holder ->
            holder.feesByNetwork.clear()
            holder.fees.value = mapOf()
        }
    }

    override fun store(gasScope: GasScope, network: NetworkConfig, gasFee: GasFee) {
        val holder = scopeStates[gasScope]!!
        val saveToPreferences = gasScope != GasScope.TEMP
        holder.feesByNetwork[network] = gasFee
        // A new map copy is published, so the fees value never holds the live mutable map itself.
        holder.fees.value = holder.feesByNetwork.toMutableMap()
        if (saveToPreferences)
            // Rewrites the fee of every network held for this scope, not just the one passed in,
            // under keys such as 1_ followed by keyBase for chain 1.
            holder.feesByNetwork.forEach { (network, preset) -> holder.saveFee(preset, "${network.chainId}_${holder.keyBase}") }
    }
}
