/*
 * Keeps a local token database in step with bundled token lists and remote token services, and
 * answers token queries from it. initialize seeds each network with no stored data from an asset
 * JSON file, fetch downloads every network's list in parallel and replaces stored tokens and tags,
 * and fetchCustom looks up caller-given addresses per chain in parallel and upserts what comes
 * back. Single-address lookups read the database first and fall back to a remote lookup or a
 * locally built placeholder token. Addresses the batch lookup did not return are kept in memory
 * for this instance and left out of later batch requests on the same chain.
 */
package app.tokens

import android.content.res.AssetManager

import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import io.lanrerex.android.data.tokens.api.model.LanreRexProviderTagPredicate
import io.lanrerex.android.data.tokens.api.model.TagValueExtractor
import io.lanrerex.android.data.tokens.api.model.TokenTagEntity
import io.lanrerex.android.data.tokens.impl.model.RawTokenTag
import io.lanrerex.android.data.tokens.impl.model.CustomTokensRequest
import io.lanrerex.android.data.tokens.impl.model.RawTokenList

import app.common.ext.shortenAddress
import app.log2.AppLogger
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.tokens.api.TokenListApi
import app.tokens2.TokenFullDao
import app.tokens2.TokenTagDao
import app.util4.CrashReporter
import app.util4.isHexAddress
import token.repo.CustomTokenApi
import token.repo.TokenRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

import java.util.Collections
import java.util.Locale

/**
 * The dependencies split by role: assets supply bundled lists, tokenDao and tagDao hold stored
 * tokens and tags, tokensApi serves whole-chain lists and batch lookups, customTokensApi serves
 * single-token lookups and search, and the settings repository supplies the locale language sent
 * with single lookups.
 */
internal class TokensRepositoryImpl(
    private val assets: AssetManager,
    private val tokenDao: TokenFullDao,
    private val tagDao: TokenTagDao,
    private val json: Json,
    private val tokensApi: TokenListApi,
    private val customTokensApi: CustomTokenApi,
    private val appSettingsRepository: AppSettingsRepository,
) : TokenRepository {

    // Chain ids and addresses the API returned nothing for; they are skipped in later lookups on
    // that chain. fetchCustom's chains read and add to it from several IO threads at once, so
    // access is synchronized.
    private val missingAddresses = Collections.synchronizedSet(linkedSetOf<Pair<Int, String>>())

    /**
     * Reads the bundled list for the network's chain id and turns each entry into a TokenEntity
     * with a lowercased address and category 3, since tagCategory with false always gives 3.
     * Everything is written in one upsert. A missing or malformed asset throws here, and
     * initialize catches that per network.
     */
    private suspend fun cacheNetworkTokens(network: NetworkConfig) {
        val filePath = "caches/tokens/tokens_${network.chainId}.json"
        val jsonString = assets.open(filePath).bufferedReader().use {
            it.readText()
        }
        val token = json.decodeFromString(RawTokenList.serializer(), jsonString).tokens
        val tokenEntities = token.map {
            val category = tagCategory(false, it)
            val address = it.address.lowercase(Locale.ROOT)
            // Only an explicit true counts as permit support; a null extensions object or null
            // flag gives false.
            val hasPermit = it.extensions?.eip2612 == true
            TokenEntity(
                address,
                it.chainId,
                it.name,
                it.symbol,
                it.decimals,
                hasPermit,
                it.logoURI,
                it.tags ?: emptyList(),
                category,
                it.providers,
            )
        }
        tokenDao.upsertTokens(tokenEntities)
    }

    override suspend fun getTokenList(): Map<Int, List<String>> {
        // Groups stored tokens as chain id to addresses, e.g. rows (1,a), (1,b), (56,c) give
        // {1=[a,b], 56=[c]}.
        return tokenDao.updateToken().groupBy({ it.chainId }, { it.address })
    }

    override suspend fun getTokens(): List<TokenEntity> {
        return tokenDao.updateToken()
    }

    /**
     * An empty map returns at once, and chains with empty lists are dropped before any request.
     * Each remaining chain is looked up in its own async on the IO dispatcher. All entities go
     * into one upsert after every lookup has finished, so nothing is stored until the slowest
     * chain is done.
     */
    override suspend fun fetchCustom(map: Map<Int, List<String>>) {
        if (map.isEmpty()) {
            return
        }

        withContext(Dispatchers.IO) {
            val allEntities = map
                .filterValues { it.isNotEmpty() }.map { (chainId, addressList) ->
                    async {
                        buildCustomTokenEntities(chainId, addressList)
                    }
                }.awaitAll().filterNotNull().flatten()

            tokenDao.upsertTokens(allEntities)
        }
    }

    private suspend fun buildCustomTokenEntities(chainId: Int, addressList: List<String>): List<TokenEntity> {
        // A failed request gives no tokens and marks no address as missing.
        val tokensByAddress = fetchTagsForAddresses(chainId, addressList) ?: return emptyList()
        // The result keeps addressList order and holds one entity for each address found in the
        // response.
        return addressList.mapNotNull { address ->
            val tokenData = tokensByAddress[address]
            if (tokenData == null) {
                // An address that is absent from the response is remembered with its chain for
                // the lifetime of this instance. Later calls to fetchTagsForAddresses for that
                // chain leave it out. The map is keyed by the address exactly as the caller
                // passed it, with no lowercasing.
                missingAddresses.add(chainId to address)
                null
            } else {
                // Custom tokens are ranked by provider count, so the category here is 0, 1 or 2,
                // never the 3 given to list tokens.
                val category = tagCategory(true, tokenData)
                val tokenAddress = tokenData.address.lowercase(Locale.ROOT)
                val tagsList = tokenData.tags ?: emptyList()
                val tokenExtensions = tokenData.extensions
                TokenEntity(
                    tokenAddress,
                    tokenData.chainId,
                    tokenData.name,
                    tokenData.symbol,
                    tokenData.decimals,
                    tokenExtensions?.eip2612 ?: false,
                    tokenData.logoURI,
                    tagsList,
                    category,
                    tokenData.providers,
                )
            }
        }
    }

    private suspend fun fetchTagsForAddresses(chainId: Int, addressList: List<String>): Map<String, RawTokenWithTags>? {
        // Only addresses not already known to be missing on this chain are asked for. If all of
        // them were missing, the empty id string returns an empty map before any request is made.
        val existingTags = addressList.filter { !missingAddresses.contains(chainId to it) }
        // For 42-character addresses each id plus comma takes 43 characters, so 45 ids give
        // 45*43-1 = 1934 characters and go in the query, while 46 give 1977 and go in a body.
        val idsString = existingTags.joinToString(separator = ",")

        if (idsString.isEmpty()) {
            return emptyMap<String, RawTokenWithTags>()
        }

        // Up to 1950 characters the ids go in the query string, otherwise the request body carries
        // them. The body carries the full addressList, which still includes addresses in
        // missingAddresses, while the query only carries the filtered ones. Any failure is logged
        // and turns into null, so callers leave every address to be asked for again.
        return try {
            // Long id lists go in a request body instead of the query string
            if (idsString.length <= 1950) {
                tokensApi.getCustomTokens(chainId, idsString)
            } else {
                tokensApi.addCustomTokens(chainId, CustomTokensRequest(addressList))
            }
        } catch (error: Exception) {
            AppLogger.logException(error)
            null
        }
    }

    override suspend fun fetchTokenBalance(
        chainId: Int,
        address: String
    ) = tokenDao.getTokenByChainAndAddress(chainId, address)

    private suspend fun fetchNetworkTokens(chainId: Int): Pair<List<TokenEntity>, List<TokenTagEntity>> {
        // Errors are not caught here. Because this runs inside fetch's async blocks, one failing
        // network makes awaitAll rethrow, and fetch then stores nothing.
        val data = tokensApi.getTokenList(chainId)
        val tokens = data.tokens.map {
            val category = tagCategory(false, it)
            val address = it.address.lowercase(Locale.ROOT)
            TokenEntity(
                address,
                it.chainId,
                it.name,
                it.symbol,
                it.decimals,
                it.extensions?.eip2612 ?: false,
                it.logoURI,
                it.tags ?: emptyList(),
                category,
                it.providers,
            )
        }
        // A tag's sort position is its key's index in tagsOrder. For example, tagsOrder [tokens,
        // pools] puts pools at 1, and a key absent from tagsOrder gets -1.
        val tags = data.tags.map { (key: String, tag: RawTokenTag) ->
            TokenTagEntity(chainId, data.tagsOrder.indexOf(key), key, tag.description)
        }

        return Pair(tokens, tags)
    }

    override fun getTokenSource(
        networkConfig: NetworkConfig,
        walletAddresses: List<String>
    ) = tokenDao.observeTokenTags(networkConfig.chainId, walletAddresses)

    override fun observeTokens(network: NetworkConfig): Flow<List<TokenEntity>> {
        return tokenDao.observeTokensByChain(network.chainId)
    }

    override fun getTokenDao(walletAddresses: List<String>) =
        tokenDao.observeTokenTagsForWallets(walletAddresses)

    override suspend fun getTokensByChain(network: NetworkConfig, address: String): TokenEntity? {
        return tokenDao.getTokenByChainAndAddress(network.chainId, address)
    }

    /**
     * The list returned by insertTokenTag is used as the set of chain ids already present, and
     * only networks outside it are seeded. Each network is seeded on its own, and any Throwable is
     * reported and skipped, so one bad asset does not stop the rest from loading.
     */
    override suspend fun initialize() {
        val existingIds = tokenDao.insertTokenTag()
        val targets = NetworkConfig.all.filter { !existingIds.contains(it.chainId) }

        for (target in targets) {
            try {
                cacheNetworkTokens(target)
            } catch (error: Throwable) {
                CrashReporter.logThrowable(null, error)
            }
        }
    }

    override suspend fun fetch() {
        withContext(Dispatchers.IO) {
            val allNetworks = NetworkConfig.all
            // Every configured network is requested at once. The pairs come back in
            // NetworkConfig.all order, and the filterNotNull keeps them all.
            val results = allNetworks.map { network ->
                async {
                    fetchNetworkTokens(
                        chainId = network.chainId
                    )
                }
            }.awaitAll().filterNotNull()

            // Aggregate results
            val allTokens = mutableListOf<TokenEntity>()
            val allTags = mutableListOf<TokenTagEntity>()

            // Process each result
            results.forEach { (tokens, tags) ->
                allTokens.addAll(tokens)
                allTags.addAll(tags)
            }

            // One chain id per fetched network, taken from its first token
            val chainIds = results.mapNotNull { (tokens, _) -> tokens.firstOrNull()?.chainId }.distinct()

            // Replace stored tokens and tags of those chains
            tokenDao.replaceTokenTagsForChain(chainIds, allTokens)
            tagDao.replaceTokenTags(chainIds, allTags)
        }
    }

    /**
     * Returns the stored token, or a placeholder built from the address that is not saved to the
     * database.
     */
    override suspend fun loadTokens(network: NetworkConfig, address: String): TokenEntity {
        return tokenDao.getTokenByChainAndAddress(
            network.chainId,
            address
        ) ?: TokenMapper.createDefaultToken(address, network)
    }

    private object TokenMapper {
        /**
         * The placeholder keeps the address exactly as passed, with no lowercasing, uses the
         * shortened address for both names, assumes 18 decimals and gets the single tag "tokens"
         * with type 0.
         */
        fun createDefaultToken(address: String, network: NetworkConfig): TokenEntity {
            return TokenEntity(
                address = address,
                chainId = network.chainId,
                name = address.shortenAddress(),
                shortName = address.shortenAddress(),
                decimals = 18,
                eip2612 = false,
                logoURL = null,
                tags = listOf("tokens"),
                type = 0,
                providerNames = emptyList(),
            )
        }

        /**
         * A response with no chain id falls back to the Ethereum network's id, and one with no
         * decimals falls back to 18. Tags are kept only where LanreRexProviderTagPredicate passes,
         * then mapped by TagValueExtractor, and a null tag list becomes empty.
         */
        fun toTokenEntity(token: CustomTokenResponse): TokenEntity {
            val address = token.address.lowercase(Locale.ROOT)
            return TokenEntity(
                address = address,
                chainId = token.chainId ?: EthereumNetwork.instance.chainId,
                name = token.name,
                shortName = token.symbol,
                decimals = token.decimals ?: 18,
                eip2612 = token.eip2612,
                logoURL = token.logoUri,
                tags = token.tags?.asSequence()?.filter(LanreRexProviderTagPredicate)?.map(TagValueExtractor)?.toList() ?: emptyList(),
                type = TokenEntity.sizeCategory(token.providers),
                providerNames = token.providers,
            )
        }
    }

    override suspend fun getTokensForIds(chainId: Int, addressList: List<String>): Map<String, List<String>> {
        // A failed request yields an empty map. Each value is the token's provider names, with a
        // null list turned into an empty one. Addresses already in missingAddresses are skipped
        // here, but this path never adds new ones.
        return fetchTagsForAddresses(chainId, addressList).orEmpty()
            .mapValues { it.value.providers ?: emptyList() }
    }

    override suspend fun getTokenTags(network: NetworkConfig): List<TokenTagEntity> {
        // Tags stored for the chain win. Only when none are stored is the fixed set below
        // returned, with sort positions 0 to 5, and it is not saved.
        val fetchedTags = tagDao.insertTagsForChain(network.chainId)
        val defaultTags = listOf(
            TokenTagEntity(
                network.chainId, 0, "tokens", "Default ERC20 token"
            ), TokenTagEntity(
                network.chainId, 1, "savings", "Savings tokens like CDAI of Compound"
            ), TokenTagEntity(
                network.chainId,
                2,
                "pools",
                "LP token that represents some liquidity info about you pool position"
            ), TokenTagEntity(
                network.chainId, 3, "collectibles", "Token anyhow linked with collectibles"
            ), TokenTagEntity(
                network.chainId,
                4,
                "staking",
                "Token that represents staked part of some other asset inside some pool"
            ), TokenTagEntity(
                network.chainId, 5, "native", "Native coin"
            )
        )
        return fetchedTags.ifEmpty { defaultTags }
    }

    /**
     * Custom tokens are ranked by provider count, e.g. null or empty gives 0, one provider gives
     * 1, and three give 2. Non-custom tokens always get 3. The elvis binds before the comparison,
     * so a null list counts as size 0.
     */
    private fun tagCategory(isCustomToken: Boolean, tokenData: RawTokenWithTags): Int {
        return when {
            isCustomToken && tokenData.providers.isNullOrEmpty() -> 0
            isCustomToken && tokenData.providers?.size == 1 -> 1
            isCustomToken && tokenData.providers?.size ?: 0 >= 2 -> 2
            else -> 3
        }
    }

    /**
     * The database is checked first, and only a missing row leads to a remote request, which sends
     * the settings locale language.
     */
    override suspend fun refreshTokens(network: NetworkConfig, address: String): TokenEntity {
        val token = tokenDao.getTokenByChainAndAddress(network.chainId, address)

        if (token != null) {
            return token
        }

        // Any failure in the request, the mapping or the store yields the placeholder, which is
        // not saved, so the next call for this address tries the network again.
        return runCatching {
            val response = customTokensApi.getCustomToken(
                network.chainId, address, appSettingsRepository.localeLanguage
            )
            val tokenEntity = TokenMapper.toTokenEntity(response)
            tokenDao.upsertTokens(listOf(tokenEntity))
            tokenEntity
        }.getOrElse { TokenMapper.createDefaultToken(address, network) }
    }

    override suspend fun getCustomTokenInfo(chainId: Int, address: String): CustomTokenResponse? {
        return try {
            // Unlike getTokenPrice, a failure here is logged and turned into null instead of being
            // thrown to the caller.
            customTokensApi.getCustomToken(chainId, address, appSettingsRepository.localeLanguage)
        } catch (error: Exception) {
            AppLogger.e(error, "error")
            null
        }
    }

    override suspend fun getAllTokens(): Map<Int, List<String>> {
        // Gives the same grouping as getTokenList, built from the same dao call.
        val tokens = tokenDao.updateToken()
        return tokens.groupBy({ it.chainId }, { it.address })
    }

    override suspend fun getTokenPrice(
        chainId: Int,
        address: String,
        currency: String
    ): List<CustomTokenResponse> {
        // A hex address gets a single direct lookup wrapped in a one-item list. Any other text is
        // sent to searchTokens as a query. The currency goes where other lookups pass the locale
        // language, and request errors are thrown to the caller.
        return if (address.isHexAddress()) {
            listOf(customTokensApi.getCustomToken(chainId, address, currency))
        } else {
            customTokensApi.searchTokens(chainId, address, currency, false, true)
        }
    }

    override suspend fun getChainTags(chainId: Int): List<String> {
        return tokenDao.getTokenAddresses(chainId)
    }

    override fun getTokenFlowSource(): Flow<List<TokenEntity>> {
        return tokenDao.observeCustomTokens()
    }

    override fun deleteToken(chainId: Int, address: String) {
        // This call is not suspending, so the dao call runs on the caller's thread.
        tokenDao.removeTokenTag(chainId, address)
    }

    /**
     * shouldInsert adds the token only where it is not stored yet; otherwise the stored row is
     * replaced by this one (the token dao's insert-or-replace; it has no delete of an entity).
     */
    override suspend fun updateToken(token: TokenEntity, shouldInsert: Boolean) {
        if (shouldInsert) {
            tokenDao.upsertTokens(listOf(token))
        } else {
            tokenDao.insertTokenEntities(listOf(token))
        }
    }

    override suspend fun getWalletToken(walletAddress: String, address: String) =
        tokenDao.getTokenTagFor(walletAddress, address)

    override fun observeCount(): kotlinx.coroutines.flow.Flow<Int> {
        return tokenDao.observeChainIds()
    }

    /**
     * Returns the list that the dao's deleteAllTokens call gives back, unchanged.
     */
    override suspend fun saveTokens(): List<TokenEntity> = tokenDao.deleteAllTokens()
}
