/*
 * Declares the asset-list settings store, which covers selected, favourite, hidden and custom
 * flags per token keyed by network and address. It also covers wallet-scoped whitelist and group
 * state and global display toggles. Two mutable Long state flows let observers react to changes,
 * while the app-wide settings are exposed as a read-only state flow. The nested object holds an
 * extension built only on the interface's own methods, so it works with any implementation.
 */
package app.settings3

import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.network.NetworkConfig
import app.data.entity.ChainAssetEntity
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import app.settings4.AssetsListGlobalSettings
import app.settings5.FavoriteAssetsFlow

interface AssetsSettingsRepository {
    /**
     * Ticks (elapsed-time values) when opened asset groups change.
     */
    val mainNetworkFlow: MutableStateFlow<Long>

    /**
     * Ticks when opened NFT collections or the NFT display mode change.
     */
    val tokensFlow: MutableStateFlow<Long>

    fun getAssetsSettings(): FavoriteAssetsFlow
    suspend fun setTokenSelected(network: NetworkConfig, address: String, isSelected: Boolean)
    suspend fun setTokenFavorite(network: NetworkConfig, address: String, isFavorite: Boolean)

    fun getAppSettingsFlow(): StateFlow<AssetsListGlobalSettings>

    fun isTokenUnlisted(network: NetworkConfig, assetAddress: String): Boolean

    /**
     * Whether the wallet's asset group of this network is open.
     */
    fun isTokenHidden(network: NetworkConfig, walletAddress: String, groupName: String): Boolean
    fun isAddressWhitelisted(walletAddress: String, slug: String): Boolean
    fun isCustomToken(network: NetworkConfig, assetAddress: String): Boolean

    fun getCustomTokenFlow(network: NetworkConfig?): Flow<List<HiddenEntity>>

    /**
     * Opens or closes the wallet's asset group of this network.
     */
    suspend fun saveCustomToken(
        network: NetworkConfig,
        walletAddress: String,
        groupName: String,
        isExpanded: Boolean
    )

    fun isShowingAllTokens(): Boolean
    fun getHiddenTokens(): HashSet<FavoriteEntity>
    fun setShowTestnets(value: Boolean)
    fun setShowUnverified(value: Boolean)
    fun setShowSpam(value: Boolean)
    fun setShowHidden(value: Boolean)

    /**
     * Clears every flag of the asset: hidden, favourite and custom.
     */
    suspend fun getCustomToken(chainId: Int, address: String)
    suspend fun getAllTokens(): List<ChainAssetEntity>
    suspend fun replaceCustomTokens(models: ArrayList<FavoriteEntity>)
    fun removeCustomToken(chainId: Int, assetAddress: String)
    fun setTokenVisibility(walletAddress: String, slug: String, isWhitelisted: Boolean)
    suspend fun isTokenAllowed(network: NetworkConfig, address: String): Boolean
    suspend fun setHideZeroBalances(value: Boolean)

    /**
     * Drops the stored view settings of these wallets.
     */
    suspend fun saveAssetList(addresses: List<String>)

    /**
     * Members are extensions on the repository, so callers need this object in scope, for example
     * through an import or with(...).
     */
    object AssetsSettingsRepositoryImpls {
        suspend fun AssetsSettingsRepository.addCustomTokenIfNeeded(token: TokenModel?) {
            // Null tokens and LISTED tokens are left untouched, and only other token types reach
            // the lookup.
            if (token == null || token.type == TokenModel.TokenType.LISTED) return

            // The network comes from the token's chain id, while the removal below uses the raw
            // chain id instead.
            val network = NetworkConfig.ChainLookup2.fromChainId(token.chainId)
            val address = token.address

            // A token the repository allows keeps its stored entry, so the removal runs only when
            // isTokenAllowed returns false.
            if (isTokenAllowed(network, address)) return

            removeCustomToken(token.chainId, address)
        }
    }
}
