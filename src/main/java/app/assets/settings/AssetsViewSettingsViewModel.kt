/*
 * Builds the rows of the assets view settings screen once, from a snapshot of the repositories'
 * current values, and publishes them through itemsFlow. The setters pass each user choice on to
 * AssetsSettingsRepository. setSwitchChecked replaces the matching TokenItem in items and sends a
 * per-row SwitchValue event, so one row changes without resending the list. Row order is fixed at
 * construction, which keeps the indices in those events valid. The view model also reads the
 * highlightHideItems argument, records a tutorial flag in SharedPreferences, and passes a token
 * picker result back before navigating back.
 */
package app.assets.settings

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.common.ext.createIconInfo
import app.numberformat.NumberFormatter
import app.preferences.BooleanPreference
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.util4.AdapterUpdateFlows
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import onramp.settings.FeatureFlags
import ui.cells.TokenItem
import ui.delegates.SectionHeaderItem
import ui.delegates.SettingItem
import ui.payloads.SwitchValue
import androidx.lifecycle.SavedStateHandle

// This ViewModel holds business logic for displaying and updating assets view settings
// It handles user interactions and triggers UI updates/events through flows
class AssetsViewSettingsViewModel(
  application: Application,
  savedStateHandle: SavedStateHandle,
  preferences: SharedPreferences,
  featureFlags: FeatureFlags?,
  private val appSettingsRepository: AppSettingsRepository,
  private val assetsSettingsRepository: AssetsSettingsRepository,
  val analytics: AnalyticsTracker
) : BaseViewModel() {
  /**
   * Stored in SharedPreferences under this key, and false until first written.
   */
  private var tutorialShown by BooleanPreference(
    preferences = preferences, key = "addCustomsTutorialShown", defaultValue = false
  )

  /**
   * False when the argument is absent, but a key present with a null value throws
   * IllegalArgumentException.
   */
  val highlightHideItems = if (savedStateHandle.contains(KEY_HIGHLIGHT_HIDE_ITEMS)) {
    savedStateHandle.get<Boolean>(KEY_HIGHLIGHT_HIDE_ITEMS)
      ?: throw IllegalArgumentException("Argument \"highlightHideItems\" of type boolean does not support null values")
  } else {
    false
  }

  /**
   * Seeded with the stored flag: if it is already true, filterNot drops it and nothing is emitted.
   * Otherwise the first active observer gets false once, and onEach stores true. Nothing else
   * writes this MutableStateFlow.
   */
  val collectJob =
    MutableStateFlow(tutorialShown).filterNot { it }.onEach { tutorialShown = true }.asLiveData()
  /**
   * Display order matters, because setSwitchChecked uses the position in this list as the adapter
   * index.
   */
  val items: MutableList<Any> = ArrayList<Any>()
  val itemsFlow = AdapterUpdateFlows()

  init {
    // The subtitle threshold is one unit of the current app currency, formatted with that
    // currency's symbol as prefix.
    val smallBalanceThresholdAmount = NumberFormatter.formatAbbreviated(
      value = BigDecimal.ONE,
      unit = MathPrecision.LOOSE,
      prefix = appSettingsRepository.currencyFlow.value.symbol
    )
    // Read once through value, so later repository changes do not update these rows.
    val globalSettings = assetsSettingsRepository.getAppSettingsFlow().value

    items.add(
      SettingItem(
        id = ID_HIDE_SMALL_BALANCES,
        title = application.getString(R.string.text_hide_small_balances),
        isChecked = globalSettings.isSmallBalancesHidden,
        subtitle = application.getString(R.string.text_everything_below_amount, smallBalanceThresholdAmount),
        iconDrawable = application.createIconInfo(R.drawable.ic_currency_24, R.attr.text_icons_gray_500)
      )
    )

    // Inverted because the switch means hide while the setting stores shown.
    items.add(
      SettingItem(
        id = ID_HIDE_NON_LISTED,
        title = application.getString(R.string.title_hide_non_listed),
        isChecked = !globalSettings.isNonListedShown,
        subtitle = application.getString(R.string.text_hide_non_listed_subtitle),
        iconDrawable = application.createIconInfo(R.drawable.ic_exclamation_24, R.attr.text_icons_gray_500)
      )
    )

    items.add(SectionHeaderItem(application.getString(R.string.title_sort_fiat)))

    // The left option is high-to-low, so it is selected exactly when the low-to-high setting is
    // off.
    items.add(
      TokenItem(
        id = ID_SORT_FIAT,
        leftOptionIconRes = R.drawable.ic_sort_high_to_low_24,
        rightOptionIconRes = R.drawable.ic_sort_low_to_high_24,
        leftOptionTitle = application.getString(R.string.title_sort_amount_high_to_low),
        rightOptionTitle = application.getString(R.string.title_sort_amount_low_to_high),
        isLeftOptionSelected = !globalSettings.isFiatSortedLowToHigh
      )
    )

    items.add(SectionHeaderItem(application.getString(R.string.title_all_networks_view)))

    // The left option is individual tokens, selected when grouping by network is off.
    items.add(
      TokenItem(
        id = ID_ALL_NETWORKS_VIEW,
        leftOptionIconRes = R.drawable.ic_token_icon_24,
        rightOptionIconRes = R.drawable.ic_network_24,
        leftOptionTitle = application.getString(R.string.title_token_individual_grouping_option),
        rightOptionTitle = application.getString(R.string.title_token_by_network_grouping_option),
        isLeftOptionSelected = !globalSettings.isGroupAssetsByNetwork
      )
    )

    // A null featureFlags skips the NFT rows, leaving six items instead of eight.
    if (featureFlags?.isNftEnabled == true) {
      items.add(SectionHeaderItem(application.getString(R.string.title_nfts_view)))

      items.add(
        TokenItem(
          id = ID_NFT_FILTERING,
          leftOptionIconRes = R.drawable.ic_sort_items_24,
          rightOptionIconRes = R.drawable.ic_sorting_24,
          leftOptionTitle = application.getString(R.string.text_nft_filter_list),
          rightOptionTitle = application.getString(R.string.text_nft_filter_collection),
          isLeftOptionSelected = !assetsSettingsRepository.isShowingAllTokens()
        )
      )
    }

    // Sends the whole list once. tryEmit does not suspend.
    itemsFlow.listChanges.tryEmit(items)
  }

  /**
   * Results with any other request key are ignored. The bundle is forwarded unchanged under
   * FRAGMENT_REQUEST_KEY_HIDDEN.
   */
  override fun onFragmentResult(requestKey: String, result: Bundle) {
    if (requestKey == "assets_view_settings_token_request_id") {
      sendResult(FRAGMENT_REQUEST_KEY_HIDDEN, result)
      navigateBack()
    }
  }

  /** Hide small balances: assets worth less than one unit of the app currency leave the home. */
  fun setPlaceOfCustomsImport(hidden: Boolean) = assetsSettingsRepository.setShowTestnets(hidden)

  /** Hide non-listed tokens. */
  fun setShowDraftTransactions(hidden: Boolean) = assetsSettingsRepository.setShowSpam(!hidden)

  /**
   * lowToHigh is passed through unchanged, with no inversion.
   */
  fun setSortLowToHigh(lowToHigh: Boolean) = assetsSettingsRepository.setShowUnverified(lowToHigh)

  fun setGroupByNetwork(groupByNetwork: Boolean) = assetsSettingsRepository.setShowHidden(groupByNetwork)

  /** The NFTs shown as a list (true) or by collection. */
  fun setExtraOptionEnabled(enabled: Boolean) {
    // Unlike the other setters, this repository call runs inside launchJob.
    launchJob { assetsSettingsRepository.setHideZeroBalances(enabled) }
  }

  /**
   * The id must belong to a TokenItem row. The ids of the two SettingItem rows, or the NFT id when
   * that row was not added, give index -1 and fail on the next line. Example: with the NFT rows
   * present, setSwitchChecked(3, true) finds the network grouping row at index 5.
   */
  fun setSwitchChecked(id: Int, checked: Boolean) {
    val index = items.indexOfFirst { it is TokenItem && it.id == id }
    val item = items[index] as TokenItem
    // Copies every field except the last, where checked becomes isLeftOptionSelected.
    items[index] = TokenItem(item.id, item.leftOptionIconRes, item.rightOptionIconRes, item.leftOptionTitle, item.rightOptionTitle, checked)
    itemsFlow.eventChannel.trySend(index to SwitchValue(checked))
  }

  /**
   * The row ids are fixed integers that setSwitchChecked matches against TokenItem.id.
   */
  companion object {
    const val FRAGMENT_REQUEST_KEY_HIDDEN = "hidden_token_list_picker"

    private const val ID_HIDE_SMALL_BALANCES = 0
    private const val ID_HIDE_NON_LISTED = 1
    private const val ID_SORT_FIAT = 2
    private const val ID_ALL_NETWORKS_VIEW = 3
    private const val ID_NFT_FILTERING = 4

    /**
     * This key is the name given in the null-value error message above.
     */
    private const val KEY_HIGHLIGHT_HIDE_ITEMS = "highlightHideItems"
  }
}
