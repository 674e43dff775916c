package token.repo

import app.network.NetworkConfig
import chart.points.TokenInfoWithPriceWithTokens
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import io.lanrerex.android.data.tokens.api.model.TokenTagEntity
import kotlinx.coroutines.flow.Flow

/**
 * The known tokens of every chain: the bundled and fetched token lists, custom tokens and their
 * tags (implemented by TokensRepositoryImpl).
 */
interface TokenRepository {
    /** Stored token addresses per chain id. */
    suspend fun getTokenList(): Map<Int, List<String>>

    suspend fun getTokens(): List<TokenEntity>

    /** Looks up the given token addresses (chain id to addresses) and stores the ones found. */
    suspend fun fetchCustom(map: Map<Int, List<String>>)

    suspend fun fetchTokenBalance(chainId: Int, address: String): TokenEntity?

    fun getTokenSource(networkConfig: NetworkConfig, walletAddresses: List<String>): Flow<List<TokenInfoWithPriceWithTokens>>

    fun observeTokens(network: NetworkConfig): Flow<List<TokenEntity>>

    fun getTokenDao(walletAddresses: List<String>): Flow<List<TokenInfoWithPriceWithTokens>>

    suspend fun getTokensByChain(network: NetworkConfig, address: String): TokenEntity?

    /** Fills the store from the bundled token lists for chains that have no tokens yet. */
    suspend fun initialize()

    /** Fetches the token lists and tags of every network and replaces the stored ones. */
    suspend fun fetch()

    suspend fun loadTokens(network: NetworkConfig, address: String): TokenEntity

    suspend fun getTokensForIds(chainId: Int, addressList: List<String>): Map<String, List<String>>

    suspend fun getTokenTags(network: NetworkConfig): List<TokenTagEntity>

    suspend fun refreshTokens(network: NetworkConfig, address: String): TokenEntity

    suspend fun getCustomTokenInfo(chainId: Int, address: String): CustomTokenResponse?

    suspend fun getAllTokens(): Map<Int, List<String>>

    suspend fun getTokenPrice(chainId: Int, address: String, currency: String): List<CustomTokenResponse>

    suspend fun getChainTags(chainId: Int): List<String>

    fun getTokenFlowSource(): Flow<List<TokenEntity>>

    fun deleteToken(chainId: Int, address: String)

    suspend fun updateToken(token: TokenEntity, shouldInsert: Boolean)

    suspend fun getWalletToken(walletAddress: String, address: String): TokenInfoWithPriceWithTokens?

    fun observeCount(): Flow<Int>

    /** The custom tokens, for the wallet backup. */
    suspend fun saveTokens(): List<TokenEntity>
}
