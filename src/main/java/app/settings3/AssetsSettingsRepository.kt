package app.settings3

import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.network.NetworkConfig
import app.data.entity.ChainAssetEntity
import app.data.entity.HiddenEntity
import app.settings4.AssetsListGlobalSettings
import app.settings5.FavoriteAssetsFlow

interface AssetsSettingsRepository {
    fun getAssetsSettings(): FavoriteAssetsFlow
    suspend fun setTokenSelected(network: NetworkConfig, address: String, isSelected: Boolean)
    suspend fun setTokenFavorite(network: NetworkConfig, address: String, isFavorite: Boolean)

    fun getAppSettingsFlow(): StateFlow<AssetsListGlobalSettings>

    /**
     * Non-suspending, unlike isTokenAllowed, so callers may use it off a coroutine.
     */
    fun isTokenUnlisted(network: NetworkConfig, address: String): Boolean
    fun isTokenHidden(network: NetworkConfig, address: String, label: String): Boolean
    /**
     * Mutable, so callers can change the main network directly through this flow.
     */
    fun getMainNetworkFlow(): MutableStateFlow<NetworkConfig>
    fun getSelectedAddressFlow(): MutableStateFlow<String>
    fun isAddressWhitelisted(address: String, label: String): Boolean
    fun isCustomToken(network: NetworkConfig, address: String): Boolean
    fun getCustomTokenFlow(network: NetworkConfig): Flow<List<HiddenEntity>>
    suspend fun addCustomToken(token: TokenModel)
    suspend fun saveCustomToken(
        network: NetworkConfig,
        address: String,
        name: String,
        decimals: Boolean
    )

    fun isShowingAllTokens(): Boolean
    fun getHiddenTokens(): HashSet<String>
    fun setShowTestnets(isShow: Boolean)
    fun setShowUnverified(isShow: Boolean)
    fun setShowSpam(isShow: Boolean)
    fun setShowHidden(isShow: Boolean)
    suspend fun getCustomToken(chainId: Int, address: String): ChainAssetEntity?
    suspend fun getAllTokens(): List<ChainAssetEntity>
    suspend fun replaceCustomTokens(tokens: ArrayList<ChainAssetEntity>)
    fun removeCustomToken(chainId: Int, address: String)
    fun setTokenVisibility(address: String, hiddenTokens: String, isHidden: Boolean)
    suspend fun isTokenAllowed(network: NetworkConfig, address: String): Boolean
    suspend fun setHideZeroBalances(isHide: Boolean)
    suspend fun saveAssetList(assets: List<*>)

    object AssetsSettingsRepositoryImpls {
        // Does nothing for null or listed tokens; for other tokens it removes the custom entry
        // unless isTokenAllowed returns true.
        suspend fun AssetsSettingsRepository.addCustomTokenIfNeeded(token: TokenModel?) {
            if (token == null || token.type == TokenModel.Type.LISTED) return

            // The network is derived from the token's chain id before the allowance check.
            val network = NetworkConfig.ChainLookup2.fromChainId(token.chainId)
            val address = token.address

            // Allowed tokens keep their custom entry; only disallowed ones are removed.
            if (isTokenAllowed(network, address)) return

            // Removal is keyed by chain id and address, not by the network looked up above.
            removeCustomToken(token.chainId, address)
        }
    }
}
