/*
 * Keeps the asset list settings in three places: per-asset flag sets and per-wallet view settings
 * cached in memory and mirrored to two DAOs, and global list toggles held in SharedPreferences
 * through delegates that feed a combined StateFlow. The constructor starts an asynchronous load of
 * the caches. Until that load finishes, the synchronous lookups answer from empty collections.
 * Mutators change the cache first and then the DAO. Some of them push
 * SystemClock.elapsedRealtime() into one of two tick flows so observers can re-read.
 */
package app.settings5

import android.content.SharedPreferences
import android.os.SystemClock
import app.assets.db.AssetDao
import app.assets.db.AssetVisibilityDao
import app.data.entity.ChainAssetEntity
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.preferences.BooleanPreference
import app.settings3.AssetsSettingsRepository
import app.settings4.AssetsListGlobalSettings
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wallet.assets.AssetsViewSettings
import wallet.assets.AssetsViewSettingsEntity

/**
 * Uses preferences only through the BooleanPreference delegates below; the two DAOs back every
 * cached and persisted value.
 */
class AssetsSettingsRepositoryImpl(
    preferences: SharedPreferences,
    private val flagDataSource: AssetDao,
    private val walletDataSource: AssetVisibilityDao
) : AssetsSettingsRepository {

    /**
     * Filled from getFavoriteAssets and changed by setTokenFavorite, replaceCustomTokens and
     * getCustomToken. isCustomToken reads it, and getHiddenTokens returns this same instance.
     */
    private val hiddenAssets = hashSetOf<FavoriteEntity>()
    /**
     * Keyed by wallet address. saveCustomToken drops an entry once both its group set and its slug
     * set are empty.
     */
    private val walletSettings = hashMapOf<String, AssetsViewSettings>()
    /**
     * Filled from getHiddenAssets and changed by setTokenSelected and getCustomToken;
     * isTokenUnlisted reads it.
     */
    private val lockedAssets = hashSetOf<HiddenEntity>()

    // region group settings preferences
    private val mutableTokensFlow = MutableStateFlow(0L)
    /**
     * The same object as mutableTokensFlow; saveCustomToken emits into it. Because a StateFlow
     * drops a value equal to its current one, two ticks within the same millisecond reach
     * collectors once.
     */
    override val mainNetworkFlow: MutableStateFlow<Long> = mutableTokensFlow

    private val mutableNetworkUpdatesFlow = MutableStateFlow(0L)
    /**
     * The same object as mutableNetworkUpdatesFlow; setTokenVisibility and setHideZeroBalances
     * tick it.
     */
    override val tokensFlow: MutableStateFlow<Long> = mutableNetworkUpdatesFlow

    private val mutableSmallBalancesHidden = MutableStateFlow(false)
    /**
     * Nothing else in this class writes mutableSmallBalancesHidden, so settingsState sees changes
     * to it only through this delegate.
     */
    private var isSmallBalancesHidden by BooleanPreference(
        preferences,
        "assetsSmallBalancesHidden",
        false,
        mutableSmallBalancesHidden
    )

    private val mutableNonListedShown = MutableStateFlow(false)
    /**
     * Written by setShowSpam. Its flow starts at false while the preference default passed here is
     * true.
     */
    private var isNonListedShown by BooleanPreference(
        preferences,
        "assetsNonListedShown",
        true,
        mutableNonListedShown
    )

    private val mutableFiatSortedLowToHigh = MutableStateFlow(false)
    private var isFiatSortedLowToHigh by BooleanPreference(
        preferences,
        "assetsFiatLowToHigh",
        false,
        mutableFiatSortedLowToHigh
    )

    private val mutableGroupByNetwork = MutableStateFlow(false)
    private var isGroupAssetsByNetwork by BooleanPreference(
        preferences,
        "assetsGroupByNetwork",
        false,
        mutableGroupByNetwork
    )

    /**
     * Passes no flow, so this value is not part of settingsState. Only isShowingAllTokens reads
     * it, and only setHideZeroBalances writes it.
     */
    private var isNftShowAsCollections by BooleanPreference(
        preferences,
        "nftShowCollections",
        true,
        null
    )

    init {
        // Runs after construction returns, so lookups made right after construction can miss
        // stored flags and wallet settings.
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            // Both loads run concurrently and fill separate collections: loadAssetFlags fills the
            // two asset sets, and loadWalletSettings fills walletSettings.
            awaitAll(
                async { loadAssetFlags() },
                async { loadWalletSettings() }
            )
        }
    }

    /**
     * The flows map by position onto the constructor parameters, in the order small balances,
     * non-listed, fiat order, group by network. Lazily starts collecting at the first subscriber
     * and keeps collecting after that; until then, readers get the all-false value.
     */
    private val settingsState = combine(
        mutableSmallBalancesHidden,
        mutableNonListedShown,
        mutableFiatSortedLowToHigh,
        mutableGroupByNetwork,
        ::AssetsListGlobalSettings
    )
        .stateIn(
            CoroutineScopes.appScope,
            SharingStarted.Lazily,
            AssetsListGlobalSettings(false, false, false, false)
        )

    // endregion

    private suspend fun loadAssetFlags() {
        // Hidden rows go to lockedAssets and favorite rows to hiddenAssets. Nothing is cleared
        // first, so rows add to whatever the sets already hold.
        flagDataSource.getHiddenAssets().forEach(lockedAssets::add)
        flagDataSource.getFavoriteAssets().forEach(hiddenAssets::add)
    }

    private suspend fun loadWalletSettings() {
        // Clears the map before filling it, so a reload replaces the cache. If two rows share an
        // address, the later row wins.
        walletDataSource.insertSettings().let { flags ->
            walletSettings.clear()
            // Stored rows are read for groups only, so NFT slug sets always start empty after a
            // load.
            flags.forEach { flag ->
                walletSettings[flag.walletAddress] = AssetsViewSettings(
                    walletAddress = flag.walletAddress,
                    // stored groups have the form "<chainId>:<groupName>"
                    openedGroups = flag.openedGroups?.mapNotNull { value ->
                        try {
                            // Destructuring requires at least two parts: a value without ":"
                            // throws and is dropped, and any text after the first ":" is the group
                            // name. A non-numeric chain id also throws, so a bad entry only costs
                            // that one group, not the wallet.
                            val (network, name) = value.split(":", limit = 2)
                            // "1:Stable" becomes chain 1 with group "Stable". "x:Stable" fails in
                            // toInt and is dropped.
                            AssetsViewSettings.Group(
                                chainId = network.toInt(),
                                groupName = name
                            )
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                            null
                        }
                    }?.toMutableSet() ?: mutableSetOf(),
                    openedNftCollectionsSlugs = mutableSetOf()
                )
            }
        }
    }

    /**
     * Returns a new object, but it reuses the cached entry's set instances. Adding to its sets
     * therefore changes the cached entry as well.
     */
    fun walletSettingsOrDefault(walletAddress: String) = AssetsViewSettings(
        walletAddress = walletAddress,
        openedGroups = walletSettings[walletAddress]?.openedGroups ?: mutableSetOf(),
        openedNftCollectionsSlugs = walletSettings[walletAddress]?.openedNftCollectionsSlugs ?: mutableSetOf()
    )

    /**
     * Queries the DAO directly and does not use any cache.
     */
    override suspend fun isTokenAllowed(network: NetworkConfig, address: String): Boolean =
        flagDataSource.existsCustomAsset(network.chainId, address)

    /**
     * Removes the wallets from the memory cache and from the DAO.
     */
    override suspend fun saveAssetList(addresses: List<String>) {
        addresses.forEach(walletSettings::remove)
        walletDataSource.deleteAssets(addresses)
    }

    /**
     * Replaces the whole favorites cache with models before the DAO writes them in one
     * transaction.
     */
    override suspend fun replaceCustomTokens(models: ArrayList<FavoriteEntity>) {
        hiddenAssets.clear()
        hiddenAssets += models
        flagDataSource.updateAssetsInTransaction(models)
    }

    /**
     * Answers from the cache only, so it returns false before loadAssetFlags has run.
     */
    override fun isCustomToken(network: NetworkConfig, assetAddress: String) =
        FavoriteEntity(
            chainId = network.chainId,
            assetAddress = assetAddress
        ) in hiddenAssets

    /**
     * Inserts a ChainAssetEntity through the DAO and leaves every cache unchanged.
     */
    override fun removeCustomToken(chainId: Int, assetAddress: String) {
        flagDataSource.insertCustomAsset(
            ChainAssetEntity(
                chainId = chainId,
                assetAddress = assetAddress
            )
        )
    }

    override fun setTokenVisibility(
        walletAddress: String,
        slug: String,
        isWhitelisted: Boolean
    ) {
        // The .also applies only to walletSettingsOrDefault, so the map is written only when the
        // wallet had no entry.
        val settings = walletSettings[walletAddress] ?: walletSettingsOrDefault(walletAddress)
            .also { walletSettings[walletAddress] = it }

        // The slug change stays in memory; nothing in this method persists it.
        settings.openedNftCollectionsSlugs.apply {
            if (isWhitelisted) {
                add(slug)
            } else {
                remove(slug)
            }
        }
        // tryEmit on a MutableStateFlow never fails, so this non-suspending method can tick the
        // flow.
        tokensFlow.tryEmit(SystemClock.elapsedRealtime())
    }

    override suspend fun getAllTokens() = flagDataSource.getCustomAssets()

    override suspend fun setHideZeroBalances(value: Boolean) {
        // Writes isNftShowAsCollections and then ticks tokensFlow.
        isNftShowAsCollections = value
        tokensFlow.emit(SystemClock.elapsedRealtime())
    }

    override suspend fun setTokenSelected(
        network: NetworkConfig,
        address: String,
        isSelected: Boolean
    ) {
        // True adds the pair to lockedAssets and inserts a hidden row. False removes the pair and
        // deletes the row by chain id and address.
        HiddenEntity(
            chainId = network.chainId,
            assetAddress = address
        ).let { id ->
            lockedAssets.apply {
                if (isSelected) {
                    add(id)
                    flagDataSource.insertHiddenAsset(id)
                } else {
                    remove(id)
                    flagDataSource.deleteHiddenAsset(id.chainId, id.assetAddress)
                }
            }
        }
    }

    override suspend fun setTokenFavorite(
        network: NetworkConfig,
        address: String,
        isFavorite: Boolean
    ) {
        // Same pattern as setTokenSelected, applied to hiddenAssets and the favorite rows.
        val asset = FavoriteEntity(
            chainId = network.chainId,
            assetAddress = address
        )
        hiddenAssets.apply {
            if (isFavorite) {
                add(asset)
                flagDataSource.insertFavorites(listOf(asset))
            } else {
                remove(asset)
                flagDataSource.deleteFavoriteAsset(asset.chainId, asset.assetAddress)
            }
        }
    }

    override suspend fun saveCustomToken(
        network: NetworkConfig,
        walletAddress: String,
        groupName: String,
        isExpanded: Boolean
    ) {
        val newSet = AssetsViewSettings.Group(
            chainId = network.chainId,
            groupName = groupName
        )
        // This ensures an entry exists, so item below is the entry created or found here.
        val settings = walletSettings[walletAddress] ?: walletSettingsOrDefault(walletAddress)
            .also { walletSettings[walletAddress] = it }

        settings.openedGroups.apply {
            if (isExpanded) {
                add(newSet)
            } else {
                remove(newSet)
            }
        }
        val item = walletSettings[walletAddress]
        when {
            // For example, collapsing a wallet's only open group while it has no open slugs
            // removes the wallet from the map and from the DAO.
            item != null && item.openedGroups.isEmpty() && item.openedNftCollectionsSlugs.isEmpty() -> {
                walletSettings.remove(walletAddress)
                walletDataSource.deleteAssets(listOf(walletAddress))
            }

            else -> walletSettingsOrDefault(walletAddress).also { updated ->
                walletSettings[walletAddress] = updated
                // Only the groups are stored, in the "chainId:groupName" form that
                // loadWalletSettings parses. Slugs are not written here.
                walletDataSource.upsertWalletSettings(
                    AssetsViewSettingsEntity(
                        walletAddress = updated.walletAddress,
                        openedGroups = updated.openedGroups.map { "${it.chainId}:${it.groupName}" }
                    )
                )
            }
        }
        // Ticks mainNetworkFlow, because both names refer to one object.
        mutableTokensFlow.emit(SystemClock.elapsedRealtime())
    }

    /**
     * Returns true when the group is currently expanded in the cached wallet settings.
     */
    override fun isTokenHidden(
        network: NetworkConfig,
        walletAddress: String,
        groupName: String
    ) = walletSettings[walletAddress]?.openedGroups.orEmpty().contains(
        AssetsViewSettings.Group(
            chainId = network.chainId,
            groupName = groupName
        )
    )

    /**
     * A null network observes hidden assets on every chain; otherwise only that chain's hidden
     * assets are observed.
     */
    override fun getCustomTokenFlow(network: NetworkConfig?) =
        network?.let { flagDataSource.observeHiddenAssetsByChain(network.chainId) }
            ?: flagDataSource.observeHiddenAssets()

    /**
     * Clears the pair from both caches, then deletes its hidden, favorite and custom rows.
     */
    override suspend fun getCustomToken(chainId: Int, address: String) {
        lockedAssets.remove(HiddenEntity(chainId, address))
        hiddenAssets.remove(FavoriteEntity(chainId, address))
        flagDataSource.deleteHiddenAsset(chainId, address)
        flagDataSource.deleteFavoriteAsset(chainId, address)
        flagDataSource.deleteCustomAsset(chainId, address)
    }

    override fun getAppSettingsFlow(): StateFlow<AssetsListGlobalSettings> = settingsState
    /**
     * Sets the first field of AssetsListGlobalSettings.
     */
    override fun setShowTestnets(value: Boolean) {
        isSmallBalancesHidden = value
    }

    /**
     * Sets the third field, the fiat sort order.
     */
    override fun setShowUnverified(value: Boolean) {
        isFiatSortedLowToHigh = value
    }

    /**
     * Sets the second field, non-listed assets shown.
     */
    override fun setShowSpam(value: Boolean) {
        isNonListedShown = value
    }

    /**
     * Sets the fourth field, grouping by network.
     */
    override fun setShowHidden(value: Boolean) {
        isGroupAssetsByNetwork = value
    }

    override fun getAssetsSettings() = flagDataSource.observeFavoriteAssets().let(::FavoriteAssetsFlow)

    override fun isTokenUnlisted(network: NetworkConfig, assetAddress: String) =
        HiddenEntity(
            chainId = network.chainId,
            assetAddress = assetAddress
        ) in lockedAssets

    override fun isAddressWhitelisted(
        walletAddress: String,
        slug: String
    ) = walletSettings[walletAddress]?.openedNftCollectionsSlugs.orEmpty().contains(slug)

    /**
     * Callers get the live set, so they see later changes, and any writes they make land in the
     * cache.
     */
    override fun getHiddenTokens() = hiddenAssets

    override fun isShowingAllTokens() = isNftShowAsCollections
}
