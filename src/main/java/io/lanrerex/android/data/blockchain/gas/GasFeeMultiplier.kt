package io.lanrerex.android.data.blockchain.gas

import app.network.NetworkConfig

/**
 * Returns tier times a priority factor, or null for Custom fees, which have no fixed multiplier.
 */
internal fun multiplierFor(fee: GasFee, network: NetworkConfig): Int? {
    val networkTier = network.tier
    return when (fee) {
        is GasFee.Eip1559 -> when {
            // Example: tier 2 with Low priority gives 2 * 4 = 8; Instant gives 2.
            networkTier <= 3 -> networkTier * when (fee.priority) {
                // tier 1-3 multiplier is '1, 2, 3, 4'
                DefaultPriority.Low -> 4
                DefaultPriority.Medium -> 3
                DefaultPriority.High -> 2
                // Custom leaves the whole function with null instead of a product.
                DefaultPriority.Custom -> return null
                DefaultPriority.Instant -> 1
            }
            else -> networkTier * when (fee.priority) {
                // tiers above 3 multiplier is '2, 3, 4, 5'
                DefaultPriority.Low -> 5
                DefaultPriority.Medium -> 4
                DefaultPriority.High -> 3
                DefaultPriority.Custom -> return null
                DefaultPriority.Instant -> 2
            }
        }
        is GasFee.Legacy -> when {
            // Legacy speeds use factors 3, 2, 1; tier 3 Standard gives 9.
            networkTier <= 3 -> networkTier * when (fee.speed) {
                DefaultGasSpeed.Standard -> 3
                DefaultGasSpeed.Fast -> 2
                DefaultGasSpeed.Instant -> 1
                DefaultGasSpeed.Custom -> return null
            }
            else -> networkTier * when (fee.speed) {
                // Above tier 3 legacy factors are 5, 3, 2, not a uniform shift like EIP-1559.
                DefaultGasSpeed.Standard -> 5
                DefaultGasSpeed.Fast -> 3
                DefaultGasSpeed.Instant -> 2
                DefaultGasSpeed.Custom -> return null
            }
        }
    }
}
