package app.network

import gas.GasEstimateTarget
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.blockchain.RawToken
import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigDecimal

abstract class NetworkConfig(
    val chainId: Int,
    val name: String,
    val nativeDecimals: Int,
    val confirmations: Int,
    val isSupportNft: Boolean,
    val isSupportBridge: Boolean,
    val isDeprecated: Boolean,
    val nativeTokenSymbol: String,
    val gasFeeSpeed: GasFee.GasFeeSpeed,
    val swapRouterAddress: String,
    val limitOrderAddress: String,
    val multicallAddress: String,
    val explorerUrl: String,
    val blockTimeSeconds: Int,
) {
    /**
     * Fixed for every network; subclasses cannot override these values.
     */
    val isEnabled: Boolean = true
    val apiVersion: String = "v6.0"
    /**
     * The chain id is embedded in the path, so each network gets its own base URL, e.g. chainId 1
     * gives ".../1/".
     */
    val baseUrl: String = "https://web3.wallet.example/$chainId/"

    val gasFeePriority: GasFee.GasFeePriority = GasFee.GasFeePriority.HIGH

    abstract val nativeToken: RawToken

    open val quantityTag: QuantityTag? = null

    open val alternativeName: String? = null

    abstract val gasLimitCut: EstimatedGasLimitCutFromBalance

    abstract val fusionConfig: NetworkFusionCfg

    fun buildTokenUrl(tokenAddress: String, affiliate: String?): String {
        // A null affiliate yields no query string, e.g. affiliate "x" gives "/token/<addr>?a=x".
        val queryString = affiliate?.let { "?$AFFILIATE=$it" } ?: ""
        return "${explorerUrl}/token/$tokenAddress$queryString"
    }

    companion object {

        /**
         * Lookup scans in this order and returns the first chain id match, so a duplicate chain id
         * would shadow later entries.
         */
        val networks: List<NetworkConfig> = listOf(
            EthereumNetwork,
            BnbNetwork,
            PolygonNetwork,
            OptimismNetwork,
            ArbitrumNetwork,
            GnosisNetwork,
            AvalancheNetwork,
            FantomNetwork,
            KlaytnNetwork,
            AuroraNetwork,
            ZkSyncEraNetwork,
            BaseNetwork
        )

        // Without a configured send cut, the standard transfer gas limit is used
        fun estimateGasLimit(networkConfig: NetworkConfig, target: GasEstimateTarget): BigDecimal {
            return when (target) {
                // 21000 applies whenever the network configures no send cut.
                GasEstimateTarget.SEND -> networkConfig.gasLimitCut.send ?: 21000.toBigDecimal()
                GasEstimateTarget.SWAP -> networkConfig.gasLimitCut.swap
            }
        }

        fun getByChainId(chainId: Int): NetworkConfig {
            // Throws instead of returning null, for callers that require a supported chain.
            return findByChainId(chainId) ?: throw UnsupportedChainException(chainId.toString())
        }

        /**
         * A null chainId matches no entry and returns null.
         */
        fun findByChainId(chainId: Int?): NetworkConfig? {
            return networks.firstOrNull { it.chainId == chainId }
        }

        const val AFFILIATE = "a"
    }
}
