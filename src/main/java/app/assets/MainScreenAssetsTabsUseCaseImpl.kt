/*
 * Builds the token tabs of the main assets screen for one wallet, one tab per tag, each holding a
 * sorted list of rows ready for display. The invoke method first groups the eligible tokens by tag
 * and notes which ones are hidden. In portfolio mode it also adds native tokens that were missing
 * from the input. It then orders the tag keys with a cached tag index and turns each tag into
 * token cells, which are either grouped under per-chain header rows or listed flat. Hidden tokens
 * are folded into one preview row, and a get-started row is appended when a tab has nothing worth
 * showing.
 */
package app.assets

import android.app.Application
import app.assets.list.CategoryActionItem
import app.assets.list.AssetsListEmptyItem as GetStartedItem
import app.assets.list.NftRowItem
import balancefilter.TokenLabel
import app.assets.tab.MainAssetsTabState as AssetTabItem
import app.assets.tab.AssetTabType
import balance.state.FeatureBlockedRepository
import app.common.ext.MathPrecision.LOOSE
import app.common.ext.MathPrecision.MIDDLE
import app.common.ext.MathPrecision.PRECISE
import app.common.ext.isNullOrZero
import app.common.ext.isZero
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.numberformat.NumberFormatter.formatAbbreviated
import app.numberformat.NumberFormatter.formatWithSuffix
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings4.AssetsListGlobalSettings
import app.tags.domain.TokenTagIndexProvider as TokenTagsRepository
import app.tokenlist.TokenSortOrders as AssetsComparatorFactory
import app.tokenlist.CodeComparator
import app.tokenlist.TokenQuery as GetTokenUseCase
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.token.getTagTitle
import io.lanrerex.android.data.entities.token.is1inchStakingToken
import java.math.BigDecimal
import ui.cells.TokenCell

/**
 * Stateless except for the tag-order cache, so one instance can be reused across calls; the
 * repositories supply settings, wallets, comparators, tag order and token lookups.
 */
internal class MainScreenAssetsTabsUseCaseImpl(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val getFeatureBlockedRepository: FeatureBlockedRepository,
    private val walletsRepository: WalletsRepository,
    private val assetsComparatorFactory: AssetsComparatorFactory,
    private val tagsRepository: TokenTagsRepository,
    private val getTokenUseCase: GetTokenUseCase,
) : MainScreenAssetsTabsUseCase {

    /**
     * NFTS_TO_SHOW caps how many images a hidden-tokens preview row carries, and the KEY_TAGS_
     * values are tag ids that are compared with TokenModel.tagForList and used as tab ids.
     */
    private companion object {

        private const val NFTS_TO_SHOW = 3
        private const val KEY_TAGS_ALL = "all"
        private const val KEY_TAGS_FAVORITES = "favorites"
        private const val KEY_TAGS_NFT = "nft"
        private const val KEY_TAGS_CUSTOM = "custom"
        private const val KEY_TAGS_UNLISTED = "nonlisted"
        private const val KEY_TAGS_TOKENS = "tokens"
    }

    /**
     * Filled lazily by getTokenTagsOrderMap and then reused for the life of this instance, so
     * later tag-order changes in tagsRepository are not picked up here.
     */
    private var tokenTagsOrderMap: Map<String, Int>? = null

    /**
     * Returns one AssetTabItem per tag key, in tag-index order, and an empty list when there are
     * no tokens, no wallet address, or no stored wallet.
     */
    @Suppress("LongParameterList")
    override suspend operator fun invoke(
        isPortfolio: Boolean,
        wallet: String?,
        isTabExpandedByUser: Boolean,
        state: AssetsListGlobalSettings,
        availableTokens: List<TokenModel>,
        labelsByToken: Map<String, List<TokenLabel>>,
        favoriteTokens: Set<FavoriteEntity>,
        walletHiddenTokens: List<HiddenEntity>,
    ): List<AssetTabItem> {
        // A null wallet or an empty token list ends the call before any repository is touched.
        if (availableTokens.isEmpty() || wallet == null) return emptyList()
        // Only tokens with a positive asset balance that are not flagged unsafe are checked here.
        with(availableTokens.filter { it.hasPositiveAssetBalance() && !it.isUnsafe }) {
            // If at least one such token exists and none of them has a nonzero fiat value, no tabs
            // are built. An input with no positive-balance safe tokens skips this check and
            // continues.
            if (isNotEmpty() && all { isNullOrZero(it.assetModel?.assetBalanceInAppCurrency) }) return emptyList()
        }

        // An address that walletsRepository does not know also yields no tabs; the entity is
        // needed later for isRestricted.
        val walletEntity = walletsRepository.getWallet(wallet) ?: return emptyList()

        val tokensK = availableTokens
        // The ALL bucket is seeded up front, so an ALL tab is produced even if no token qualifies,
        // which lets it show the get-started row.
        val tokenModelByTag = hashMapOf<String, MutableList<TokenModel>>(KEY_TAGS_ALL to mutableListOf())
        // Holds "chainId-address" strings, for example "1-0xabc" for chain 1, marking tokens that
        // are collapsed into the hidden-tokens row instead of being shown as cells.
        val hiddenKeys: HashSet<String> = HashSet()
        val assetsK = assetsSettingsRepository.getAllTokens()
        // Settings entries are grouped by asset address, so each token needs one map lookup plus a
        // chain-id check instead of a scan of every entry.
        val assetsGroupK = assetsK.groupBy { it.assetAddress }
        for (token in tokensK) {
            val tagK = token.tagForList
            // True only when a settings entry matches both the address and the chain of this
            // token.
            val isOnListK = assetsGroupK[token.address]?.any { it.chainId == token.chainId } ?: false

            // A token enters the tabs if it has a nonzero balance, or is a native token outside
            // portfolio mode, or is in the assets settings list; every other token is dropped.
            if (!isNullOrZero(token.assetModel?.assetBalance)
                || (token.isNative && !isPortfolio)
                || isOnListK) {
                // With small balances hidden, a missing fiat value counts as zero, so 0.5 or null
                // falls below the threshold of 1 and the token is hidden.
                val isSmallBalance = state.isSmallBalancesHidden &&
                        (token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO) < BigDecimal.ONE
                // Unlisted tokens stay visible when the setting allows them or when they are 1inch
                // staking tokens.
                val hasToShowNonListed = state.isNonListedShown || !token.type.isUnlisted() || token.is1inchStakingToken()
                val isHiddenTokenMatched = walletHiddenTokens.any { it.assetAddress == token.address && it.chainId == token.chainId }
                // Native tokens are never marked hidden, whatever their balance, listing or
                // hidden-list state.
                if (!token.isNative && (isSmallBalance || !hasToShowNonListed || isHiddenTokenMatched)) {
                    hiddenKeys += "${token.chainId}-${token.address}"
                }
                // Every included token goes into ALL, whether or not it is hidden; hiding is
                // applied later when rows are built.
                tokenModelByTag.getOrPut(KEY_TAGS_ALL) { mutableListOf() }.add(token)
                // The tokens and custom tags never get a tab of their own, and the nonlisted tag
                // gets one only when unlisted tokens are shown; an nft-tagged token, for example,
                // is added to the nft bucket.
                if ((tagK != KEY_TAGS_TOKENS && (tagK != KEY_TAGS_UNLISTED || state.isNonListedShown)) && tagK != KEY_TAGS_CUSTOM) {
                    tokenModelByTag.getOrPut(tagK) { mutableListOf() }.add(token)
                }
                // FavoriteEntity is matched by chain and address, so this relies on its equality
                // covering those two values.
                if (favoriteTokens.contains(FavoriteEntity(token.chainId, token.address))) {
                    tokenModelByTag.getOrPut(KEY_TAGS_FAVORITES) { mutableListOf() }.add(token)
                }
            }
        }

        // The extra natives below go only into their own tag bucket, not into ALL or favorites,
        // and are never added to hiddenKeys.
        if (isPortfolio) {
            // Loop all chains as we don't have list of zero native as input
            NetworkConfig.networks.forEach { network ->
                val nativeToken = network.nativeToken
                // A network is queried only when the input lacks its native token, which avoids
                // duplicating tokens already grouped above.
                if (!availableTokens.any { it.chainId == network.chainId && it.address == nativeToken.address }) {
                    val token = getTokenUseCase.queryTokens(network, nativeToken.address)
                    // A failed lookup and a token tagged tokens are both skipped, matching the
                    // rule that tokens never forms its own tab.
                    if (token != null && token.tagForList != KEY_TAGS_TOKENS) {
                        tokenModelByTag.getOrPut(token.tagForList) { mutableListOf() }.add(token)
                    }
                }
            }
        }

        // The tag index is loaded before the keys are sorted, since TagOrderComparator needs it to
        // order the tabs.
        val tokenTagsOrderMapK = getTokenTagsOrderMap()
        val sortedKeys = tokenModelByTag.keys.sortedWith(TagOrderComparator(tokenTagsOrderMapK))
        return sortedKeys.map { tag ->
            val tagName = application.getTagTitle(tag) ?: ""
            val appCurrency = appSettingsRepository.currency
            val isAscending = assetsSettingsRepository.getAppSettingsFlow().value.isFiatSortedLowToHigh
            val isGrouping = assetsSettingsRepository.getAppSettingsFlow().value.isGroupAssetsByNetwork
            val showNetworkIcon = isPortfolio && !isGrouping
            val items = mutableListOf<Any>()
            // Portfolio mode sorts by chain order, the unlisted tab by CodeComparator, and every
            // other tab by balance; the fiat sort direction applies to both ordered comparators.
            val comparator = if (isPortfolio) assetsComparatorFactory.chainOrderComparator(isAscending)
            else if (tag == KEY_TAGS_UNLISTED) CodeComparator()
            else assetsComparatorFactory.balanceOrderComparator(isAscending)
            val tokens = tokenModelByTag[tag].orEmpty().sortedWith(comparator)

            val tokenCells = tokens.map { token ->
                val labelsK = labelsByToken[token.address]
                // For a native token, the label for the matching chain is chosen from those under
                // its address; any other token takes the first label for its address, and no label
                // means no pnl.
                val label = if (token.isNative) {
                    labelsK?.firstOrNull { it.chainId == token.chainId }
                } else {
                    labelsK?.firstOrNull()
                }

                // Missing balances are shown and stored as zero, so the amount later read with !!
                // is never null.
                val balance = token.assetModel?.assetBalance ?: BigDecimal.ZERO
                val amount = formatWithSuffix(balance, LOOSE, token.code)
                val amountInAppCurrency =
                    token.assetModel?.assetBalanceInAppCurrency?.let { formatAbbreviated(it, MIDDLE, appCurrency.code) }
                        .orEmpty()
                val pnl = label?.let { TokenCell.Pnl(pnlChange = it.text, pnlColorAttr = it.colorRes, pnlArrow = it.icon) }

                TokenCell(
                    address = token.address,
                    chainId = token.chainId,
                    name = token.name,
                    amounts = TokenCell.Amounts(
                        amountStr = amount,
                        fiatAmountStr = amountInAppCurrency,
                        amount = token.assetModel?.assetBalance ?: BigDecimal.ZERO,
                        fiatAmount = token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO,
                    ),
                    image = token.getTokenImage(),
                    pnl = pnl,
                    networkImageRes = if (showNetworkIcon) NetworkConfig.getNetworkByChainId(token.chainId).networkImageRes else null,
                )
            }.toMutableList()
            // Grouping by network applies only in portfolio mode with the group setting on;
            // otherwise the flat branch below builds the rows.
            val isPortfolioGrouping = isPortfolio && isGrouping

            // A return@run skips the get-started row; falling through to the end of this block
            // appends it.
            run {
                if (isPortfolioGrouping) {
                    val tokenCellsByChainId: MutableMap<Int, MutableList<TokenCell>> = hashMapOf()
                    val chainTotals: MutableMap<Int, BigDecimal> = hashMapOf()
                    // Stays true while every cell seen so far has a zero token amount, hidden
                    // cells included in this branch.
                    var isEmpty = true

                    tokenCells.forEach { tokenItem ->
                        val chainId = tokenItem.chainId
                        // Fiat values are summed per chain to give the header total, for example
                        // cells of 2.50 and 1.25 on one chain give 3.75.
                        val total = chainTotals.getOrPut(chainId) { BigDecimal.valueOf(0L) }
                        chainTotals[chainId] = total.add(tokenItem.amounts.fiatAmount)
                        tokenCellsByChainId.getOrPut(chainId) { mutableListOf() }
                            .add(tokenItem)
                        if (isEmpty && !tokenItem.amounts.amount!!.isZero()) {
                            isEmpty = false
                        }
                    }

                    // Chain headers follow ChainTotalComparator order, each followed by that
                    // chain's rows.
                    chainTotals.entries
                        .sortedWith(ChainTotalComparator())
                        .forEach { (chainId, amount) ->
                            val network = NetworkConfig.getNetworkByChainId(chainId)
                            val amountInAppCurrency = formatAbbreviated(amount, PRECISE, appCurrency.code)
                            // This per-network, per-wallet, per-tag value becomes the header's
                            // expanded flag; the chain's token rows are emitted only when it is
                            // true.
                            val isHidden = assetsSettingsRepository.isTokenHidden(network, wallet, tag)
                            items.add(
                                CategoryActionItem(
                                    tabId = network.chainId,
                                    networkName = network.name,
                                    assetsSumFiatAmount = amountInAppCurrency,
                                    networkIcon = network.networkImageRes,
                                    networkId = tag,
                                    expanded = isHidden,
                                    spanSize = 1,
                                ),
                            )
                            // When false, the chain contributes its header alone.
                            if (!isHidden) return@forEach
                            val hiddenTokens: MutableList<TokenImage> = mutableListOf()
                            var hiddenTokensCount = 0
                            val allTokens = tokenCellsByChainId[chainId].orEmpty()

                            // Favorites never hide tokens; elsewhere hidden cells are counted and
                            // up to NFTS_TO_SHOW of their images are kept for the preview.
                            allTokens.forEach { tokenItem ->
                                val isHiddenToken = tag != KEY_TAGS_FAVORITES && hiddenKeys.contains("${tokenItem.chainId}-${tokenItem.address}")
                                if (isHiddenToken) {
                                    hiddenTokensCount++
                                    if (hiddenTokens.size < NFTS_TO_SHOW) {
                                        hiddenTokens.add(tokenItem.image)
                                    }
                                } else {
                                    // Visible cells inside a chain group use the input background
                                    // colour.
                                    tokenItem.backgroundColor = R.attr.bg_input_main
                                    tokenItem.selectedBackgroundColor = R.attr.bg_input_main
                                    tokenItem.foregroundColor = R.attr.bg_input_main
                                    items.add(tokenItem)
                                }
                            }
                            // One hidden-tokens row per chain follows that chain's visible cells,
                            // carrying the full hidden count even when only three images are kept.
                            if (hiddenTokensCount > 0) {
                                items.add(
                                    NftRowItem(
                                        tabId = chainId,
                                        walletAddress = wallet,
                                        tokenImages = ArrayList(hiddenTokens),
                                        hiddenCount = hiddenTokensCount,
                                        spanSize = 1,
                                        backgroundRes = R.attr.bg_input_main,
                                    ),
                                )
                            }
                            // The last cell of the chain gets the main background and a divider.
                            // It is the same object already placed in items, so the change shows
                            // there, but it is only visible if that cell was not hidden.
                            allTokens.lastOrNull()?.apply {
                                backgroundColor = R.attr.bg_main
                                selectedBackgroundColor = R.attr.bg_main
                                isDividerVisible = true
                            }
                        }
                    // An empty tab always falls through to get-started. A non-empty tab gets it
                    // only when it is ALL and every amount is zero.
                    if (tokenCells.isNotEmpty()) {
                        // Check if we need to show get assets
                        // 0.00 Zero portfolio balance but native tokens in all tab
                        if (!isEmpty || tag != KEY_TAGS_ALL) {
                            return@run
                        }
                    }
                } else {
                    // In this branch only visible cells can clear isEmpty.
                    var isEmpty = true
                    val hiddenTokens = mutableListOf<TokenImage>()
                    var hiddenTokensCount = 0
                    tokenCells.forEach { tokenItem ->
                        val isHiddenToken = tag != KEY_TAGS_FAVORITES && hiddenKeys.contains("${tokenItem.chainId}-${tokenItem.address}")
                        if (isHiddenToken) {
                            hiddenTokensCount++
                            if (hiddenTokens.size < NFTS_TO_SHOW) {
                                hiddenTokens.add(tokenItem.image)
                            }
                        } else {
                            items.add(tokenItem)
                            if (isEmpty && !tokenItem.amounts.amount!!.isZero()) {
                                isEmpty = false
                            }
                        }
                    }

                    // The preview row is tied to the chain of the first cell outside portfolio
                    // mode, to 0 in portfolio mode, and to 0 when there are no cells.
                    if (hiddenTokensCount > 0) {
                        items.add(
                            NftRowItem(
                                tabId = if (!isPortfolio) tokenCells.firstOrNull()?.chainId ?: 0 else 0,
                                walletAddress = wallet,
                                tokenImages = ArrayList(hiddenTokens),
                                hiddenCount = hiddenTokensCount,
                                spanSize = 1,
                                backgroundRes = 0,
                            ),
                        )
                    }

                    // An ALL or nft tab with no rows at all needs the get-started row.
                    val isAllEmpty = items.isEmpty() && (tag == KEY_TAGS_ALL || tag == KEY_TAGS_NFT)
                    // Check if we need to show get assets
                    // 0.00 Zero portfolio balance but native tokens in all tab
                    if (!isAllEmpty && !(isEmpty && hiddenTokensCount == 0 && tag == KEY_TAGS_ALL)) {
                        return@run
                    }
                }

                // The result of isStale() selects which button string is used, and the subtitle
                // below is picked by the same check.
                val getStartedText = application.getString(
                    if (getFeatureBlockedRepository.isStale()) {
                        R.string.action_buy_crypto
                    } else {
                        R.string.action_tokens_receive
                    },
                )

                val getStartedSubtitle = application.getString(
                    if (getFeatureBlockedRepository.isStale()) {
                        R.string.text_tokens_buy_or_receive_all
                    } else {
                        R.string.text_tokens_buy_or_receive_us_only
                    },
                )

                val getStartedTitle = application.getString(R.string.title_get_started)

                items.add(
                    GetStartedItem(
                        tabId = tag,
                        title = getStartedTitle,
                        subtitle = getStartedSubtitle,
                        buttonText = getStartedText,
                    ),
                )
            }

            // Outside portfolio mode the tab carries the chain id of the main network; in
            // portfolio mode it carries null. The final positional argument is always -1.
            AssetTabItem(
                id = tag,
                title = tagName,
                tabType = AssetTabType.Tokens,
                chainId = if (!isPortfolio) appSettingsRepository.mainNetwork?.chainId else null,
                walletAddress = wallet,
                isRestricted = walletEntity.isRestricted,
                isRefreshing = isTabExpandedByUser,
                items = items,
                -1,
            )
        }
    }

    /**
     * Calls buildTagIndexMap only on the first request; later calls return the stored map.
     */
    private suspend fun getTokenTagsOrderMap(): Map<String, Int> {
        if (tokenTagsOrderMap == null) {
            tokenTagsOrderMap = tagsRepository.buildTagIndexMap()
        }
        return tokenTagsOrderMap!!
    }

}
