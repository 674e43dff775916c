/*
 * Derives an integer gas fee multiplier from the network tier and the fee's priority or speed.
 * Custom fees yield null. Tiers up to 3 and tiers above 3 use separate factor tables, and the
 * chosen factor is multiplied by the tier.
 */
package io.lanrerex.android.data.blockchain.gas

import app.network.NetworkConfig

/**
 * For example, tier 2 with an EIP-1559 MEDIUM fee gives 2 * 3 = 6. Tier 5 with a Legacy STANDARD
 * fee gives 5 * 5 = 25.
 */
internal fun multiplierFor(fee: GasFee, network: NetworkConfig): Int? {
    val networkTier = network.tier
    return when (fee) {
        is GasFee.Eip1559 -> when {
            networkTier <= 3 -> networkTier * when (fee.priority) {
                // tier 1-3 multiplier is '1, 2, 3, 4'
                GasFee.GasFeePriority.LOW -> 4
                GasFee.GasFeePriority.MEDIUM -> 3
                GasFee.GasFeePriority.HIGH -> 2
                // This return leaves multiplierFor itself, so a custom fee never reaches the tier
                // multiplication.
                GasFee.GasFeePriority.CUSTOM -> return null
                GasFee.GasFeePriority.INSTANT -> 1
            }
            else -> networkTier * when (fee.priority) {
                // tiers above 3 multiplier is '2, 3, 4, 5'
                GasFee.GasFeePriority.LOW -> 5
                GasFee.GasFeePriority.MEDIUM -> 4
                GasFee.GasFeePriority.HIGH -> 3
                GasFee.GasFeePriority.CUSTOM -> return null
                GasFee.GasFeePriority.INSTANT -> 2
            }
        }
        is GasFee.Legacy -> when {
            // Legacy fees have no LOW level, so only three factors apply here.
            networkTier <= 3 -> networkTier * when (fee.speed) {
                GasFee.GasFeeSpeed.STANDARD -> 3
                GasFee.GasFeeSpeed.FAST -> 2
                GasFee.GasFeeSpeed.INSTANT -> 1
                GasFee.GasFeeSpeed.CUSTOM -> return null
            }
            else -> networkTier * when (fee.speed) {
                GasFee.GasFeeSpeed.STANDARD -> 5
                GasFee.GasFeeSpeed.FAST -> 3
                GasFee.GasFeeSpeed.INSTANT -> 2
                GasFee.GasFeeSpeed.CUSTOM -> return null
            }
        }
    }
}
