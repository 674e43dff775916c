package app.network

data class NetworkFusionCfg(
    val nativeWrappedTokenAddress: String,
    val isSupportFusion: Boolean
) {
    /**
     * Hashes fields in reverse declaration order; equality still compares both fields, so hash and
     * equals stay consistent.
     */
    override fun hashCode(): Int {
        return isSupportFusion.hashCode() * 31 + nativeWrappedTokenAddress.hashCode()
    }

    override fun toString(): String {
        return "NetworkFusionCfg(isSupportFusion=$isSupportFusion, nativeWrappedTokenAddress=$nativeWrappedTokenAddress)"
    }
}
