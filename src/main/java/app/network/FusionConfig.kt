/*
 * Pairs a wrapped native token address with a fusion flag, which NetworkConfig exposes as weth and
 * isFusionEnabled.
 */
package app.network

data class FusionConfig(
    val nativeWrappedTokenAddress: String,
    val enabled: Boolean
) {
    /**
     * Uses the same two fields as the data-class equals, so equal configs still hash alike.
     */
    override fun hashCode(): Int {
        return enabled.hashCode() * 31 + nativeWrappedTokenAddress.hashCode()
    }

    override fun toString(): String {
        return "FusionConfig(enabled=$enabled, nativeWrappedTokenAddress=$nativeWrappedTokenAddress)"
    }
}
