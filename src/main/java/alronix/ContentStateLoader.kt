/*
 * Builds the token picker's content state from token models, stored token rows, token labels and
 * favorite keys. load starts two jobs on the Default dispatcher: one sorts every model
 * listed-first, the other fills the shared sections and sectionItems lists with a favorites group
 * and per-tag groups of held tokens. Only after both finish does it append the full token list
 * through the owner. Sections and sectionItems stay index-aligned, one item list per section.
 */
package alronix

import app.tokenlist.TokenCellMapping
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.token.TokenTagTitles
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.picker.tokens.ContentState
import ui.cells.RawToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.util4.Logger
import app.data.entity.TokenKey
import mr.AssetTab
import app.common.ext.NumberChecks
import of.TokenLabelLogos
import app.picker.tabs.Section
import qw.TokenLabel

internal class ContentStateLoader(
    private val owner: SwapAlroNixCellsCacheImpl,
    private val dbTokens: List<TokenEntity>,
    private val tokenModels: List<TokenModel>,
    private val tokenLabels: Map<String, List<TokenLabel>>,
    private val favoriteKeys: Set<TokenKey>
) {
    suspend fun load(): ContentState = coroutineScope {
        val sections = mutableListOf<Section>()
        val sectionItems = mutableListOf<List<Any>>()
        val globalTokens = async(Dispatchers.Default) {
            tokenModels.sortedWith(owner.sortCache.listedFirstOrder())
        }
        val groups = async(Dispatchers.Default) {
            buildGroups(sections, sectionItems)
        }
        // Grouping must finish before appendTokenCells writes to the same lists, so that favorites
        // and tag sections come before the full list and the two jobs never write the lists at
        // once.
        groups.await()
        val tokens = globalTokens.await()
        SwapAlroNixCellsCacheImpl.appendTokenCells(
            owner = owner,
            sections = sections,
            sectionItems = sectionItems,
            tokens = tokens,
            tokenLabels = tokenLabels,
            assetTab = AssetTab.All
        )
        // An empty result is turned into an error state carrying the owner's current error value
        // instead of an empty content screen.
        if (sectionItems.isEmpty()) {
            Logger.log("should be never an issue as we have global listed tokens here")
            return@coroutineScope ContentState.Error(owner.errorState.value)
        }
        // Index 0 selects whichever section was added first, which is favorites when any favorite
        // is held. rawTokens come from every database row, unaffected by the filters above.
        ContentState.Content(
            selectedItemIndex = 0,
            sections = sections,
            sectionItems = sectionItems,
            rawTokens = dbTokens.map { token ->
                RawToken(
                    ticker = token.shortName,
                    image = Image.ofUrls(token.logoURL, token.name),
                    chainId = token.chainId,
                    address = token.address,
                    name = token.name
                )
            }
        )
    }

    /**
     * The list is built once and shared by the favorites and tag passes, so both keep descending
     * balance order as given by balanceFirstOrder.
     */
    private fun buildGroups(
        sections: MutableList<Section>,
        sectionItems: MutableList<List<Any>>
    ) {
        // Only non-staking tokens with an asset model and a non-zero balance get grouped here.
        val balanceSorted = tokenModels.asSequence()
            .filter { model ->
                model.getTagForList() != "staking" &&
                    !model.is1inchStakingToken() &&
                    model.getAssetModel() != null &&
                    !NumberChecks.isNullOrZero(model.getAssetModel()?.getAssetBalance())
            }
            .sortedWith(owner.sortCache.balanceFirstOrder())
            .toList()

        if (favoriteKeys.isNotEmpty()) {
            // Favorites come from the filtered list, so a favorite with a zero or missing balance,
            // or a staking token, gets no row here.
            val favoriteItems = balanceSorted
                .filter { token -> TokenKey(token.chainId, token.address) in favoriteKeys }
                .map { token ->
                    TokenCellMapping.buildTokenItem(
                        cellMapper = owner.cellMapper,
                        token = token,
                        baseCurrency = owner.appSettingsRepository.getCurrency(),
                        logo = TokenLabelLogos.ofDrawableRes(token, tokenLabels)
                    )
                }
            // Adding a section only together with its items keeps both lists the same length.
            if (favoriteItems.isNotEmpty()) {
                sections += Section(owner.favoritesTitle, "favorites", false)
                sectionItems += favoriteItems
            }
        }

        // groupBy keeps tags in order of first appearance, so the tag of the top-balance token
        // opens the tag sections.
        balanceSorted
            .groupBy { it.getTagForList() }
            .forEach { (tag, tagTokens) ->
                if (tag == "tokens") return@forEach
                // Tags with no title from TokenTagTitles get no section.
                val title = TokenTagTitles.titleFor(owner.context, tag) ?: return@forEach
                val items = tagTokens.map { token ->
                    TokenCellMapping.buildTokenItem(
                        cellMapper = owner.cellMapper,
                        token = token,
                        baseCurrency = owner.appSettingsRepository.getCurrency(),
                        logo = TokenLabelLogos.ofDrawableRes(token, tokenLabels)
                    )
                }
                if (items.isNotEmpty()) {
                    sections += Section(title, tag, false)
                    sectionItems += items
                }
            }
    }
}
