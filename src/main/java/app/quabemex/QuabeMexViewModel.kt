/*
 * Builds the wallet picker's tabs from the first snapshot of wallet cards and the current query,
 * and exposes them as a StateFlow. Each query change reruns the build. Cards are filtered by query
 * and portfolio mode and sorted into All, Watching and Private buckets. Derived wallets are
 * grouped under their root address for the Groups tab. Buckets are then ordered, titled, and
 * marked selected against searchText.
 */
package app.quabemex

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.WalletCardsStore
import app.navigation3.ToAddWalletOptions
import app.picker.tabs.BasePickerViewModel
import app.picker.tabs.PickerState
import app.settings3.AppSettingsRepository
import app.util4.SingleLiveEvent
import app.wallet.add.WalletAddItem
import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import ui.cells.WalletCellItem
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.domain.model.WalletCardModel
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

class QuabeMexViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    activeWalletsRepository: WalletCardsStore,
    val appSettingsRepository: AppSettingsRepository,
    val walletsRepository: WalletsRepository,
    val analytics: AnalyticsTracker,
) : BasePickerViewModel() {

    /**
     * Required navigation arguments: construction fails with "args not passed" if the saved state
     * lacks them. portfolioMode and isRestrictedClickable are read from here.
     */
    val arguments: QuabeMexArguments =
        requireNotNull(savedStateHandle.get<QuabeMexArguments>("args")) { "args not passed" }

    /**
     * take(1) keeps only the first cards emission, so later query values from state rebuild tabs
     * against that same snapshot, not fresh card data.
     */
    override val pickerState = combine(activeWalletsRepository.getCardsState().take(1), state) { cards, query ->
            val walletsMap = HashMap<WalletGroup, MutableList<WalletCardModel>>()
            // Derived wallets keyed by root address; only cards with a derivation path land here.
            val rootsMap = mutableMapOf<String, MutableList<WalletCardModel>>()

            cards.asSequence()
                .filter(WalletQueryPredicate(query.lowercase()))
                .filter(PortfolioFilter(this))
                .forEach {
                    // Every passing card goes to All and to exactly one of Watching or Private.
                    walletsMap.getOrPut(WalletGroup.All) { mutableListOf() }.add(it)
                    if (it.walletData.isPublicOnly) {
                        walletsMap.getOrPut(WalletGroup.Watching) { mutableListOf() }.add(it)
                    } else {
                        walletsMap.getOrPut(WalletGroup.Private) { mutableListOf() }.add(it)
                    }

                    // Collect groups
                    if (it.walletData.derivationPath != null) {
                        val rootAddress = it.walletData.rootAddress ?: ""
                        rootsMap.getOrPut(rootAddress) { mutableListOf() }.add(it)
                    }
                }

            val groupsList = mutableListOf<Any>()
            // Example: derived cards A and B under root R become [R, A, B] once R is found in the
            // unfiltered cards, and then emit three cells and a WalletAddItem(R). A lone derived
            // card whose root is not found stays at size 1 and is skipped.
            rootsMap.forEach { rootWallet ->
                // Add root wallet first
                cards.find { it.walletData.walletAddress == rootWallet.key }?.let {
                    rootWallet.value.add(0, it)
                }

                // Add groups
                if (rootWallet.value.size > 1) {
                    groupsList.addAll(rootWallet.value.map {
                        toWalletCell(it)
                    })
                    groupsList.add(WalletAddItem(rootWallet.key))
                }
            }
            // The Groups entry is only a placeholder list; its tab items come from groupsList
            // below.
            if (groupsList.isNotEmpty() && walletsMap[WalletGroup.Groups] == null) {
                walletsMap[WalletGroup.Groups] = mutableListOf()
            }

            // Keep only the All tab when the single other tab holds the same items
            if (walletsMap.size == 2) walletsMap.entries.removeAll(NotAllGroupFilter)

            // Sorting follows WalletGroup.values(), the enum declaration order, independent of
            // HashMap iteration order.
            walletsMap.entries
                .sortedWith(GroupOrderComparator(WalletGroup.values()))
                .map { (group, items) ->
                    PickerState.PickerTab(
                        type = group.name,
                        title = application.getString(
                            when (group) {
                                WalletGroup.All -> R.string.title_wallet_picker_all
                                WalletGroup.Private -> R.string.title_wallet_picker_private
                                WalletGroup.Groups -> R.string.title_wallet_picker_groups
                                WalletGroup.Watching -> R.string.title_wallet_picker_watching
                            }
                        ),
                        items = if (group == WalletGroup.Groups) {
                            groupsList
                        } else {
                            items.map { toWalletCell(it) }
                        },
                        selected = searchText == group.name
                    )
                }.let { tabs ->
                    if (tabs.none { it.selected }) tabs.firstOrNull()?.selected = true
                    PickerState(tabs, isLoading = tabs.size > 1, isShimmering = false)
                }
        }.flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PickerState(emptyList(), isLoading = false, isShimmering = true),
        )

    private val loadingState = SingleLiveEvent<Boolean>()
    val loadingStateView: SingleLiveEvent<Boolean> = loadingState

    init {
        // Starts with the All tab selected, since tab selection compares searchText against group
        // names.
        searchText = WalletGroup.All.name
    }

    /** A card as the picker's row: the wallet and its balance in the app's currency. */
    private fun toWalletCell(card: WalletCardModel): WalletCellItem {
        // The amount is left blank when the card has no balance object or its balance value is
        // null.
        val amount = card.balance?.let { balance ->
            balance.balance?.let { NumberFormatter.formatAbbreviated(it, MathPrecision.LOOSE, balance.appCurrency.symbol) }
        }.orEmpty()
        return WalletCellItem(card.walletData, amount, arguments.isRestrictedClickable)
    }

    /**
     * Leaves the picker before navigating to the add-wallet options, tracking the click in
     * between.
     */
    override fun onAddClicked() {
        navigateBack()
        analytics.track(AnalyticsEvent.AddWalletClicked)
        navigate(ToAddWalletOptions(true))
    }
}
