/*
 * Builds the list of quick-action items for a bottom sheet and turns item clicks and fragment
 * results into navigation. resolveItems puts an optional card-promotion entry (id 5) first, then
 * swap, send, receive, buy and scan-QR entries; swap and buy depend on FeatureBlockedRepository
 * checks. onItemClicked chooses what to do from the item id. For buy and swap from a GB location
 * it first shows a warning dialog and holds the real destination in pendingDialogDirections, and
 * onFragmentResult navigates there once the dialog reports back under the same request key. A
 * SharedPreferences-backed flag records whether the promotion showcase has already been opened,
 * and both resolveItems and the click on item 5 read it.
 */
package app.bottomactions2

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.analytics.UkWarningMessageFactory
import app.bottomactions.BottomActionsViewModel
import app.navigation3.Directions
import app.navigation3.SendDirection
import app.navigation3.ShowcaseHeaderDirection
import app.navigation3.ToFullScreenWebViewDirections
import app.navigation3.ToReceive
import app.preferences.BooleanPreference
import app.settings3.AppSettingsRepository
import balance.state.FeatureBlockedRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.design.BannerButtonView
import io.lanrerex.android.feature.bottom_actions.api.BottomActionBannerItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import wallets.WalletsRepository
import app.ledger.LedgerController
import onramp.settings.BaanxData
import onramp.settings.LedgerState

class BottomQuickActionsViewModel(
    savedStateHandle: SavedStateHandle,
    baseSharedPreferences: SharedPreferences,
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val walletsRepository: WalletsRepository,
    private val ukWarningMessageFactory: UkWarningMessageFactory,
    private val analytics: AnalyticsTracker,
    private val ledgerController: LedgerController,
    private val ledgerState: LedgerState?,
    private val getFeatureBlockedRepository: FeatureBlockedRepository,
) : BottomActionsViewModel(savedStateHandle) {

    /**
     * currentBottomId is checked first in onItemClicked, so a click on an item whose id equals it
     * calls navigateBack and never runs that id's own action.
     */
    private val args: BottomQuickActionsArgs = BottomQuickActionsArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Stored under a fixed key with a default of false, so before the first write the showcase
     * counts as never opened.
     */
    private val bannerShownPreference = BooleanPreference(
        baseSharedPreferences,
        "baanx_banner_promotion_shown",
        defaultValue = false,
        null,
    )
    /**
     * Reads and writes go through bannerShownPreference, so the value set in onItemClicked is the
     * one resolveItems reads on its next run.
     */
    private var baanxBannerShown: Boolean by bannerShownPreference

    /**
     * Records which form of item 5 resolveItems last built: true for the full banner and false for
     * the plain action item. onItemClicked uses it to choose the analytics event.
     */
    private var isBannerDismissed = false
    /**
     * Holds the destination while the UK warning dialog is on screen. It is null when nothing is
     * waiting.
     */
    private var pendingDialogDirections: NavDirections? = null

    init {
        initState()
    }

    override fun resolveItems(): List<Any> = ArrayList<Any>().apply {
        // Item 5 is added only when ledgerState is non-null and enabled; otherwise the list starts
        // with the swap or send entry.
        if (ledgerState != null && ledgerState.isEnabled) {
            val baanxData: BaanxData? = ledgerState.baanxData
            // The full banner is chosen when the data marks its button active, or when the
            // showcase has not been opened yet. For example, active false with shown true gives
            // the plain item, and null baanxData counts as not active.
            if (baanxData?.isBannerButtonActive == true || !baanxBannerShown) {
                isBannerDismissed = true
                val (title, subtitle) = application.let {
                    it.getString(R.string.title_baanx_banner_title) to
                        it.getString(R.string.text_baanx_banner_subtitle)
                }
                val image: Image = Image.ofDrawableRes(R.drawable.banner_logo_ms_card)
                // Despite its name, this holds a drawable resource that is passed on as the banner
                // background.
                val color: Int = R.drawable.bkg_baanx_gradient_16
                // Both forms use id 5, so onItemClicked handles either with the same branch.
                val baanxItem = BottomActionBannerItem(
                    id = 5,
                    banner = BannerButtonView.State(
                        title = title,
                        subtitle = subtitle,
                        logo = image,
                        backgroundRes = color
                    )
                )
                add(baanxItem)
            } else {
                isBannerDismissed = false
                add(
                    createActionItem(
                        id = 5,
                        titleResId = R.string.title_baanx_banner_title,
                        textResId = R.string.text_baanx_banner_subtitle,
                        iconResId = R.drawable.ic_credit_card_24
                    )
                )
            }
        }
        // Swap (id 0) is listed only while hasError() returns true.
        if (getFeatureBlockedRepository.hasError()) add(
            createActionItem(
                id = 0,
                titleResId = R.string.action_tokens_swap,
                textResId = R.string.text_bottom_quick_actions_swap,
                iconResId = R.drawable.ic_swap_24
            )
        )
        // Send and receive are added unconditionally.
        add(
            createActionItem(
                id = 1,
                titleResId = R.string.action_tokens_send,
                textResId = R.string.text_bottom_quick_actions_send,
                iconResId = R.drawable.ic_arrow_link_24
            )
        )
        add(
            createActionItem(
                id = 2,
                titleResId = R.string.action_tokens_receive,
                textResId = R.string.text_bottom_quick_actions_receive,
                iconResId = R.drawable.ic_arrow_receive_24
            )
        )
        // Buy (id 3) is listed only while isStale() returns true.
        if (getFeatureBlockedRepository.isStale()) add(
            createActionItem(
                id = 3,
                titleResId = R.string.action_tokens_buy,
                textResId = R.string.text_bottom_quick_actions_buy,
                iconResId = R.drawable.ic_plus_24
            )
        )
        add(
            createActionItem(
                id = 4,
                titleResId = R.string.action_scan_qr_code,
                textResId = R.string.text_bottom_quick_actions_scan_qr,
                iconResId = R.drawable.ic_scan_qr_24
            )
        )
    }

    /**
     * Strings are resolved right away through the application context, so each item carries final
     * text. Every plain action item gets the same white icon tint on a brand-coloured background.
     */
    @CheckResult
    private fun createActionItem(
        @androidx.annotation.IdRes id: Int,
        @StringRes titleResId: Int,
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int,
    ) = BottomActionExtendedItem(
        id = id,
        title = application.getString(titleResId),
        subtitle = application.getString(textResId),
        icon = iconResId,
        iconTint = R.attr.static_white,
        bkgTint = R.attr.static_brand
    )

    /**
     * Handles the warning-dialog key and the showcase key; any other key is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "uk_warning_dialog_bottom_quick" -> {
                // If nothing is pending, the result is dropped without navigating.
                val directions = pendingDialogDirections ?: return
                launchJob(Dispatchers.Main) {
                    // Runs on the main dispatcher and waits 300 ms before navigating; the pending
                    // destination is cleared only after navigate has been called.
                    delay(300L)
                    navigate(directions)
                    pendingDialogDirections = null
                }
            }

            "baanx_showcase_request_code" -> {
                // Only the main-button value leads anywhere; any other or missing value returns
                // without action.
                val bundle = result.getString("button_clicked")
                when(bundle) {
                    "main_button_result" -> {
                        analytics.track(AnalyticsEvent.BaanxBannerClickedEvent)
                        // The click event is tracked even when no URL is available, in which case
                        // no navigation happens.
                        application.let { app ->
                            ledgerState?.baanxData?.url?.let { url ->
                                val direction = ToFullScreenWebViewDirections(
                                    uri = url,
                                    title = app.getString(R.string.title_baanx_banner_title),
                                    useDedicatedCookieJar = true
                                )
                                navigate(direction)
                            }
                        }
                    }
                    else -> return
                }
            }

            else -> return
        }
    }

    override fun onItemClicked(itemId: Int) {
        when (itemId) {
            args.currentBottomId -> navigateBack()
            3 -> {
                analytics.track(AnalyticsEvent.BuyClickedEvent(AnalyticsEvent.Screen.Main, ""))
                // The location check ignores case, so "gb" also counts as UK. A null location
                // compares unequal, so it is treated as not UK.
                val isUk = "GB".equals(ukWarningMessageFactory.countryProvider.getLocation(), ignoreCase = true)
                val direction = if (isUk) {
                    // The real destination is stored before the warning is shown. The warning is
                    // built with the same request key that onFragmentResult matches.
                    pendingDialogDirections = Directions.toBuyCryptoList()
                    Directions.showcaseMessage(ukWarningMessageFactory.buildUkWarning("uk_warning_dialog_bottom_quick"))
                } else Directions.toBuyCryptoList()
                navigate(direction)
            }
            1 -> {
                analytics.track(AnalyticsEvent.MainScreenOpenedEvent(AnalyticsEvent.Screen.Main))
                navigate(SendDirection(null))
            }
            2 -> {
                // With no current wallet address the click does nothing at all, and no analytics
                // event is sent.
                val selectedAddress = appSettingsRepository.currentWalletAddress ?: return
                analytics.track(AnalyticsEvent.ReceiveClickedEvent(AnalyticsEvent.Screen.Main))
                val direction = ToReceive(ReceiveRequestArguments(selectedAddress))
                navigate(direction)
            }
            0 -> {
                analytics.track(AnalyticsEvent.SwapClickedEvent(AnalyticsEvent.Screen.Main))
                val direction = if ("GB".equals(ukWarningMessageFactory.countryProvider.getLocation(), ignoreCase = true)) {
                    pendingDialogDirections = ActionOnlyNavDirections(R.id.toSwap)
                    Directions.showcaseMessage(ukWarningMessageFactory.buildUkWarning("uk_warning_dialog_bottom_quick"))
                } else ActionOnlyNavDirections(R.id.toSwap)
                navigate(direction)
            }
            4 -> {
                val availableParsers = arrayOf(
                    ScanQrParserType.ETHEREUM_ADDRESS,
                    ScanQrParserType.LINK,
                    ScanQrParserType.WALLET_CONNECT,
                    ScanQrParserType.EIP_681
                )
                // Uses the main network's chain id when one is set and falls back to the default
                // network otherwise.
                val chainId = appSettingsRepository.mainNetwork?.chainId
                    ?: appSettingsRepository.defaultNetwork.chainId
                val direction = Directions.scanQr(
                    "main_fragment_scanner_request",
                    chainId,
                    availableParsers,
                    AnalyticsEvent.Screen.Main,
                    ScannerWarningMessage.CONNECT_WARNINGS
                )
                navigate(direction)
            }
            5 -> {
                // The event depends on which form of item 5 resolveItems produced: the full banner
                // gives the shown event and the plain item gives the hidden event.
                val analyticEvent = if(isBannerDismissed) AnalyticsEvent.BannerPromoShownEvent
                else AnalyticsEvent.BannerPromoHiddenEvent
                analytics.track(analyticEvent)
                application.let { app ->
                    if(baanxBannerShown) {
                        ledgerState?.baanxData?.url?.let { url ->
                            val direction = ToFullScreenWebViewDirections(
                                uri = url,
                                title = app.getString(R.string.title_baanx_banner_title),
                                useDedicatedCookieJar = true
                            )
                            navigate(direction)
                        }
                    }
                    else {
                        val info = ShowcaseMessageFactory.createBaanxShowcase(app)
                        navigate(ShowcaseHeaderDirection(info))
                        // The flag is set after navigating to the showcase. The next click then
                        // goes to the web view, and resolveItems no longer shows the banner on
                        // that ground alone.
                        baanxBannerShown = true
                    }

                }
            }
            else -> throw RuntimeException("Unknown id: $itemId")
        }
    }
}
