package app.network

import gas.GasEstimateTarget
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.blockchain.RawToken
import io.lanrerex.android.data.blockchain.gas.GasFee
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.math.BigDecimal

abstract class NetworkConfig(
    @JvmField val chainId: Int,
    @JvmField val name: String,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    val isGatewaySupported: Boolean,
    @JvmField val isEip1559: Boolean,
    val hasGasTracking: Boolean,
    /** Version path of the gas price API, e.g. "v1.4". */
    val slug: String,
    val defaultSpeed: GasFee.GasFeeSpeed,
    val defaultWalletAddress: String,
    @JvmField val defaultToTokenAddress: String,
    val explorerName: String,
    open val explorerUrl: String,
    /** Gas multiplier tier of the network. */
    val tier: Int,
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

    // Other names the callers use for the same values.
    val id: Int get() = chainId
    val displayName: String get() = name
    val networkImageRes: Int get() = iconRes
    val drawableRes: Int get() = iconRes
    val iconResId: Int get() = iconRes
    val color: Int get() = colorRes
    val defaultTokenAddress: String get() = defaultToTokenAddress
    val defaultPriority: GasFee.GasFeePriority get() = gasFeePriority
    val defaultGasFeeSpeed: GasFee.GasFeeSpeed get() = defaultSpeed
    val defaultGasFeePriority: GasFee.GasFeePriority get() = gasFeePriority
    val eip1559Enabled: Boolean get() = isEip1559
    val speed: GasFee.GasFeeSpeed get() = defaultSpeed
    val priority: GasFee.GasFeePriority get() = gasFeePriority
    val urlPath: String get() = apiVersion
    val apiPath: String get() = apiVersion
    val isFusionEnabled: Boolean get() = fusionConfig.enabled
    // Any network may send through the private relay: Web3ClientImpl builds the relay URL from the chainId alone.
    val supportsRabbitHole: Boolean get() = true
    val weth: String get() = fusionConfig.nativeWrappedTokenAddress

    /** The network's own staking token, if it has one. */
    open val stakingTokenAddress: String? = null

    abstract val nativeToken: RawToken

    open val quantityTag: QuantityTag? = null

    open val alternativeName: String? = null

    abstract val gasLimitCut: EstimatedGasLimitCut

    abstract val fusionConfig: FusionConfig

    fun buildTokenUrl(tokenAddress: String, affiliate: String?): String {
        // A null affiliate yields no query string, e.g. affiliate "x" gives "/token/<addr>?a=x".
        val queryString = affiliate?.let { "?$AFFILIATE=$it" } ?: ""
        return "${explorerUrl}/token/$tokenAddress$queryString"
    }

    companion object ChainLookup2 {

        /**
         * Lookup scans in this order and returns the first chain id match, so a duplicate chain id
         * would shadow later entries. Lazy, so a network's instance reached first (which initializes
         * this class before its own instance is set) is not read as null here.
         */
        val networks: List<NetworkConfig> by lazy {
            listOf(
                EthereumNetwork.instance,
                BnbNetwork.instance,
                PolygonNetwork.instance,
                OptimismNetwork.instance,
                ArbitrumNetwork.instance,
                GnosisNetwork.instance,
                AvalancheNetwork.instance,
                FantomNetwork.instance,
                KlaytnNetwork.instance,
                AuroraNetwork.instance,
                ZkSyncEraNetwork.instance,
                BaseNetwork.instance
            )
        }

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

        // Other names the callers use for the list and the lookups.
        val all: List<NetworkConfig> get() = networks
        val chains: List<NetworkConfig> get() = networks
        val supportedNetworks: List<NetworkConfig> get() = networks
        val DEFAULT_NETWORKS: List<NetworkConfig> get() = networks

        fun fromChainId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun byChainId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun getNetworkByChainId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun getChainById(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun byId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun fromId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun lookup(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun find(chainId: Int?): NetworkConfig =
            findByChainId(chainId) ?: throw UnsupportedChainException(chainId.toString())

        fun fromChainIdOrNull(chainId: Int?): NetworkConfig? = findByChainId(chainId)
        fun findChain(chainId: Int?): NetworkConfig? = findByChainId(chainId)
        fun findChainOrNull(chainId: Int?): NetworkConfig? = findByChainId(chainId)
        fun findById(chainId: Int?): NetworkConfig? = findByChainId(chainId)
        fun findByIdOrNull(chainId: Int?): NetworkConfig? = findByChainId(chainId)
        fun networkByChainId(chainId: Int?): NetworkConfig? = findByChainId(chainId)

        const val AFFILIATE = "a"
    }

    object ChainLookup {
        operator fun get(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun fromId(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun lookup(chainId: Int): NetworkConfig = getByChainId(chainId)
        fun findByChainId(chainId: Int?): NetworkConfig? = ChainLookup2.findByChainId(chainId)
    }
}
