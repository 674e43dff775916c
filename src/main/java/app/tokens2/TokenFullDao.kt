package app.tokens2

import chart.points.TokenInfoWithPriceWithTokens
import io.lanrerex.android.data.entities.db.TokenEntity
import kotlinx.coroutines.flow.Flow

/**
 * Full token access for the token screens, with flows that emit again when the tables change
 * (implemented by TokenFullDaoImpl; the names are the ones it overrides).
 */
interface TokenFullDao {
    /** INSERT OR IGNORE of the tokens. */
    suspend fun upsertTokens(tokens: List<TokenEntity>)

    /** The wallet's balance row of one token, with its token and prices. */
    suspend fun getTokenTagFor(walletAddress: String, tokenAddress: String): TokenInfoWithPriceWithTokens?

    /** The balance rows of the wallets on one chain, with their tokens and prices. */
    fun observeTokenTags(chainID: Int, walletAddress: List<String>): Flow<List<TokenInfoWithPriceWithTokens>>

    fun observeTokenTagsForWallets(walletAddress: List<String>): Flow<List<TokenInfoWithPriceWithTokens>>

    fun observeTokensByChain(chainID: Int): Flow<List<TokenEntity>>

    /** The custom tokens (in CustomAssets, type other than 3). */
    fun observeCustomTokens(): Flow<List<TokenEntity>>

    /** INSERT OR REPLACE of the tokens. */
    suspend fun insertTokenEntities(tokens: List<TokenEntity>)

    /** The custom tokens (a SELECT, despite the name). */
    suspend fun deleteAllTokens(): List<TokenEntity>

    /** All stored tokens (a SELECT, despite the name). */
    suspend fun updateToken(): List<TokenEntity>

    /** The addresses of the custom tokens of one chain. */
    suspend fun getTokenAddresses(chainID: Int): List<String>

    suspend fun getTokenByChainAndAddress(chainID: Int, address: String?): TokenEntity?

    /** The tokens of one chain with the given symbol (a SELECT, despite the name). */
    suspend fun deleteTokensByChain(chainID: Int, shortName: String): List<TokenEntity>

    /** The chain id of every stored token (a SELECT, despite the name). */
    suspend fun insertTokenTag(): List<Int>

    fun removeTokenTag(chainID: Int, address: String)

    /** Deletes the listed tokens (type 3) of the given chains. */
    fun deleteType3Tokens(chainIds: List<Int>)

    /** Replaces the listed tokens (type 3) of the given chains with tokens; one transaction. */
    suspend fun replaceTokenTagsForChain(tokenIds: List<Int>, tokens: List<TokenEntity>) {
        if (tokenIds.isNotEmpty()) deleteType3Tokens(tokenIds)
        insertTokenEntities(tokens)
    }

    /** The number of custom tokens. */
    fun observeChainIds(): Flow<Int>
}
