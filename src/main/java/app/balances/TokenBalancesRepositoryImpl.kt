/*
 * Keeps a wallet's token balances and allowances in the local database, fetched per chain from the
 * balances API, and exposes them as flows. fetchAndStore sends one request per chain that has an
 * approval with a spender, plus a second request when the chain has user-added tokens. It waits
 * for all of them, records top-up entries and analytics from the chain results, replaces the
 * wallet's stored rows and stamps each refreshed chain's last-update time in the encrypted
 * preferences. The getters read those stamps back through the same key builder, and token
 * addresses not yet in the token list are handed to the token repository to fetch.
 */
package app.balances

import android.content.SharedPreferences
import androidx.core.content.edit
import app.balances2.BalancesApi
import balances.dao.BalanceDao
import balances.dao.TokenBalanceTopUpDao
import app.data.entity.ApprovalEntity
import app.data.entity.TokenBalanceEntity
import app.data.entity.TokenBalanceTopUpEntity
import app.common.ext.asyncSafe
import app.common.ext.isZero
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.balances.impl.model.CustomTokenBalancesBody
import java.math.BigDecimal
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import app.log2.AppLogger
import app.network.NetworkConfig
import app.transactions.TokenBalancesRepository
import app.util4.KronosHolder.kronosClock
import token.repo.TokenRepository
import app.settings3.AppSettingsRepository
import app.tokenlist.GetAssetsUseCase
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import app.settings3.AssetsSettingsRepository
import kotlinx.coroutines.flow.map
import model.AssetTab

class TokenBalancesRepositoryImpl(
  private val api: BalancesApi,
  private val localDataSource: BalanceDao,
  private val lastUpdateStore: TokenBalanceTopUpDao,
  private val analytics: AnalyticsTracker,
  private val tokensRepository: TokenRepository,
  private val encryptedPrefs: SharedPreferences,
  private val getAssetsUseCase: GetAssetsUseCase,
  private val appSettingsRepository: AppSettingsRepository,
  private val assetsSettingsRepository: AssetsSettingsRepository,
) : TokenBalancesRepository {

  /**
   * The tab's tokens with a balance, and the coins, in the fiat sort setting's order. The home's
   * tab builder (MainScreenAssetsTabsUseCaseImpl) applies the asset view settings: it leaves the
   * small balances, the non-listed and the hidden tokens out of the rows, counted in the tab's
   * hidden-tokens row.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  override fun observeAssets(tab: AssetTab): Flow<List<TokenModel>> =
    combine(appSettingsRepository.currencyFlow, assetsSettingsRepository.getAppSettingsFlow(), ::Pair).flatMapLatest { (currency, settings) ->
      getAssetsUseCase.assetsFlow(currency, tab.network, listOf(tab.walletAddress)).map { byWallet ->
        val shown = byWallet[tab.walletAddress].orEmpty()
          .filter { (it.hasPositiveAssetBalance() || it.isNative) && (tab.id == "all" || it.tags?.contains(tab.id) == true) }
        // Both sorts compare a nullable fiat value: ascending puts tokens without an asset model
        // or fiat balance first, while descending puts them last.
        if (settings.isFiatSortedLowToHigh) shown.sortedBy { it.assetModel?.assetBalanceInAppCurrency }
        else shown.sortedByDescending { it.assetModel?.assetBalanceInAppCurrency }
      }
    }

  override fun observeChainBalances(
    chainId: Int,
    tokenAddress: String,
    address: String
  ) = localDataSource.observeBalance(chainId, tokenAddress, address)

  override fun observeWalletBalances(walletAddress: String) =
    when (walletAddress.isEmpty()) {
      // An empty address short-circuits to a single empty list instead of querying the database.
      true -> flowOf(emptyList())
      else -> localDataSource.observeBalances(walletAddress)
    }

  /**
   * Returns the earliest stamp across every configured network, so one chain never refreshed for
   * this wallet makes the result 0; min() throws if the network list is empty.
   */
  override fun getOldestLastUpdate(walletAddress: String): Long {
    val values = NetworkConfig.networks
      .map { network -> balanceLastUpdateKey(network.chainId, walletAddress) }
      .map {
        encryptedPrefs.getLong(it, 0L)
      }

    return values.min()
  }

  override fun getLastUpdate(
    chainId: Int,
    walletAddress: String
  ): Long = encryptedPrefs.getLong(balanceLastUpdateKey(chainId, walletAddress), 0L)

  override suspend fun fetchAndStore(
    walletAddress: String,
    chains: List<NetworkConfig>,
    approvals: List<ApprovalEntity>,
    tokens: Map<Int, List<String>>
  ): Unit = withContext(Dispatchers.IO) {
    // With a stamp of 0, the logged age is the whole current epoch time in milliseconds.
    AppLogger.log("$walletAddress balance last update was ${System.currentTimeMillis() - getOldestLastUpdate(walletAddress)}")

    val chainBalancesDeferred = mutableListOf<Deferred<List<TokenBalanceEntity>?>>()
    val customBalancesDeferred = mutableListOf<Deferred<List<TokenBalanceEntity>?>>()

    chains
      .map { it.chainId }
      .forEach { chainId ->
        val approval = approvals.firstOrNull { it.chainId == chainId } ?: return@forEach
        val userAddedTokens = tokens[chainId]
        val spender = approval.spenderAddress ?: return@forEach

        chainBalancesDeferred += asyncSafe { fetchBalances(chainId, spender, walletAddress) }

        // User-added tokens go in a separate request, made only when the chain has at least one.
        if (!userAddedTokens.isNullOrEmpty()) {
          customBalancesDeferred += asyncSafe {
            fetchCustomBalances(chainId, spender, walletAddress, userAddedTokens)
          }
        }
      }

    val entities = mutableListOf<TokenBalanceEntity>()

    // Null results are dropped. Only the chain results reach trackLastUpdates, since it runs
    // before the custom results are added.
    entities.addAll(chainBalancesDeferred.awaitAll().filterNotNull().flatten())

    trackLastUpdates(walletAddress, entities)

    entities.addAll(customBalancesDeferred.awaitAll().filterNotNull().flatten())

    // getCompleted does not throw here because awaitAll above has finished every deferred. A
    // chain's id comes from its first entity, so a chain whose call gave null or an empty list is
    // left out of the replaced chains and keeps its old stamp.
    val chainIds = chainBalancesDeferred
      .mapNotNull { deferred -> deferred.getCompleted()?.firstOrNull()?.chainID }

    if (entities.isNotEmpty()) {
      // Runs only when something was fetched, so a round where every call came back empty leaves
      // the stored rows and stamps untouched.
      localDataSource.replaceAllForWallet(entities, ArrayList(chainIds), walletAddress)
      chainIds.forEach { chainId ->
        encryptedPrefs.edit {
          // The stored value is NTP time once the clock has synced, otherwise the clock's local
          // time, both in milliseconds.
          putLong(
            balanceLastUpdateKey(chainId, walletAddress),
            kronosClock.getCurrentNtpTimeMs() ?: kronosClock.getCurrentTimeMs()
          )
        }
      }
    }

    val existingTokens = tokensRepository.getTokenList()
    // Example: entities for chain 1 with addresses A and B, where the token list for chain 1
    // already holds A, give {1: [B]}. Chains with nothing new are removed, so an empty entity list
    // yields an empty map.
    val newlyAddedTokens = entities.groupBy(
      { it.chainID },
      { it.tokenAddress }
    ).mapValues { (chainId, addresses) ->
      val existingAddresses = existingTokens[chainId].orEmpty()

      addresses.filter { !existingAddresses.contains(it) }
    }.filter { (_, addresses) -> addresses.isNotEmpty() }.toMap()

    tokensRepository.fetchCustom(newlyAddedTokens)

    AppLogger.log("${walletAddress} balance is fetched")
  }

  /**
   * The approval must carry this chain's id; otherwise fetchAndStore finds no approval and fetches
   * nothing.
   */
  override suspend fun fetchBalancesForToken(
    walletAddress: String,
    chain: NetworkConfig,
    approval: ApprovalEntity,
    tokens: List<String>
  ) = fetchAndStore(walletAddress, listOf(chain), listOf(approval), mapOf(chain.chainId to tokens))

  /**
   * A null wallet is queried as an empty address.
   */
  override fun observeTokenBalance(chain: NetworkConfig, walletAddress: String?) =
    localDataSource.observeChainBalances(chain.chainId, walletAddress.orEmpty())

  /**
   * Missing balance or allowance fields become "0", so trackLastUpdates never parses a null
   * balance.
   */
  private suspend fun fetchBalances(
    chainId: Int,
    spenderAddress: String,
    walletAddress: String
  ) = api.getBalancesAndAllowancesShort(
    networkCode = chainId,
    spender = spenderAddress,
    walletAddress = walletAddress,
  ).map { (address, approval) ->
    fromApprovalDto(
      chainId = chainId,
      walletAddress = walletAddress,
      tokenAddress = address,
      balance = approval.balance ?: "0",
      allowance = approval.allowance ?: "0",
    )
  }

  private fun fromApprovalDto(
    chainId: Int,
    walletAddress: String,
    tokenAddress: String,
    balance: String,
    allowance: String,
  ) = TokenBalanceEntity(
    chainID = chainId,
    tokenAddress = tokenAddress,
    walletAddress = walletAddress,
    balance = balance,
    allowance = allowance,
    isTracked = true,
  )

  /**
   * Same mapping as fetchBalances, but the token addresses are sent in the request body.
   */
  override suspend fun fetchCustomBalances(
    chainId: Int,
    spenderAddress: String,
    walletAddress: String,
    tokens: List<String>
  ) = api.getAllowancesAndBalances(
    chainId = chainId,
    spender = spenderAddress,
    walletAddress = walletAddress,
    body = CustomTokenBalancesBody(tokens),
  ).map { (address, approval) ->
    TokenBalanceEntity(
      chainID = chainId,
      tokenAddress = address,
      walletAddress = walletAddress,
      balance = approval.balance ?: "0",
      allowance = approval.allowance ?: "0",
      isTracked = true,
    )
  }

  // Chains without any non-zero balance are stored as top-up entries
  private suspend fun trackLastUpdates(
    walletAddress: String,
    entities: List<TokenBalanceEntity>
  ) {
    entities.groupBy { entity -> entity.chainID }.forEach { (chainId, entities) ->
      val balancesNotEmpty = entities.any { !BigDecimal(it.balance).isZero() }
      if (balancesNotEmpty) {
        val previousBalance = lastUpdateStore.getTokenBalances(chainId, walletAddress)
        // newBalance is true when the stored value for this chain and wallet is non-zero. Only
        // then is the analytics event sent, carrying a null chain name when the chain id is not in
        // NetworkConfig.
        val newBalance = previousBalance != 0L

        if (newBalance) {
          val chain = NetworkConfig.findByChainId(chainId)
          analytics.track(AnalyticsEvent.BalanceLoadedEvent(chainId, chain?.name, walletAddress))
          lastUpdateStore.getTokenBalancesPaged(chainId, walletAddress)
        }
      } else {
        lastUpdateStore.insertBalance(
          TokenBalanceTopUpEntity(
            walletAddress = walletAddress,
            chainId = chainId
          )
        )
      }
    }
  }

  /**
   * Keys are built from the raw chain id and address, so the same wallet written in a different
   * letter case gets separate stamps.
   */
  private fun balanceLastUpdateKey(
    chainId: Int,
    address: String
  ) = "balance_last_update_seconds_${chainId}_${address}"
}
