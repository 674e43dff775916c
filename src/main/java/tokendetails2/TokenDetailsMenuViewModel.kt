/*
 * Builds the options popup for a token details screen and runs the action picked from it, keyed by
 * integer ids from -1 to 4. Arguments come from the saved state under "args", and the chain is
 * resolved from them once. The init job sets buyAvailable, and onMenuClicked reads it later, so
 * whether Buy appears depends on that job having finished. The hide toggle re-reads the hidden
 * state when clicked. The UK buy path stores the destination in pendingNavigation, shows a warning
 * dialog, and completes in onFragmentResult when that dialog returns its result.
 */
package tokendetails2

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.analytics.UkWarningMessageFactory
import app.base.BaseViewModel
import app.di2.Navigator
import app.brileria.source.BuyCryptoSource
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.tokenlist.GetDetailsHiddenStateUseCase
import app.util4.BrowserLauncher
import balance.state.FeatureBlockedRepository
import fragmentdialog.LoadingMessage
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState.HIDDEN_BY_NOT_LISTED
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState.HIDDEN_BY_SMALL_BALANCE_FILTER_AND_NOT_LISTED
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState.HIDDEN_BY_USER
import io.lanrerex.android.data.tokens.api.model.TokenDetailsHiddenState.NOT_HIDDEN
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import io.lanrerex.android.brileria.model.BuyCryptoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import popup.ActionMenuItem
import popup.OptionsMenuPopup
import popup.PopupMessageConfig

/**
 * ViewModel for the token details options menu.
 *
 * Handles:
 * - Hide/unhide token
 * - View on [explorer/provider]
 * - Copy contract address
 * - Buy token
 * - Delete custom token
 */
internal class TokenDetailsMenuViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val getFeatureBlockedRepository: FeatureBlockedRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val buyCryptoSource: BuyCryptoSource?,
    private val analytics: AnalyticsTracker,
    private val navigator: Navigator,
    private val ukWarningFactory: UkWarningMessageFactory,
    private val appSettingsRepository: AppSettingsRepository,
    private val hiddenStateRepository: GetDetailsHiddenStateUseCase,
) : BaseViewModel() {

    /**
     * The args are required. A missing entry throws while the ViewModel is being constructed, so
     * no instance exists without them.
     */
    private val arguments: TokenDetailsArguments = savedStateHandle.get<TokenDetailsArguments>("args")
        ?: throw IllegalArgumentException("Argument arguments must not be null")
    /**
     * Resolved once, then reused by every hidden-state lookup, buy lookup, menu title and
     * analytics event below.
     */
    private val chain = NetworkConfig.find(arguments.chainId)

    /**
     * Holds the buy destination while the UK warning is showing. It is set only in navigateTo,
     * then used and cleared by onFragmentResult.
     */
    private var pendingNavigation: NavDirections? = null
    /**
     * Three states: null until the init job assigns it, or for good when isStale is false. After
     * the lookup it is true or false. The menu checks == true, so null and false both leave out
     * Buy, and so does opening the menu before the job ends.
     */
    private var buyAvailable: Boolean? = null

    init {
        launchJob {
            // Buy availability is looked up only where the feature-blocked source allows buying
            // (isStale, as the quick actions read it); otherwise it stays null and the Buy item is
            // never added. Without a buy token source it is false.
            if (getFeatureBlockedRepository.isStale()) {
                buyAvailable = buyCryptoSource?.isAvailableToBuy(chain, arguments.tokenAddress) ?: false
            }
        }
    }

    /**
     * Only the UK warning key has its own handling; any other key is just passed to the base
     * class.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "uk_warning_dialog_menu" -> {
                // Returns when nothing is pending, so a result with no stored destination does
                // nothing.
                val action = pendingNavigation ?: return
                launchJob(Dispatchers.Main) {
                    // Navigation waits 300 ms after the result. pendingNavigation stays set during
                    // that wait and is cleared only after navigate returns.
                    delay(300)
                    navigate(action)
                    pendingNavigation = null
                }
            }
            else -> {

            }
        }
    }

    /**
     * Looks the token up by chain and address. If the source is null or returns null, nothing is
     * tracked and no navigation happens.
     */
    private suspend fun onBuyClicked(tokenAddress: String, token: TokenModel) {
        val buyToken = buyCryptoSource?.getCryptoCurrency(chain, tokenAddress)
        buyToken?.let {
            analytics.track(AnalyticsEvent.BuyClickedEvent(AnalyticsEvent.Screen.TokenDetails, token.name))
            navigateTo(it)
        }
    }

    private fun navigateTo(token: BuyCryptoModel) {
        // The location is compared with "GB" ignoring case, so "gb" also counts. A null location
        // compares unequal and takes the direct path.
        val isUkLocation = "GB".equals(ukWarningFactory.countryProvider.getLocation(), true)

        // The request key passed to the warning must match the one onFragmentResult checks, or the
        // stored destination is never used.
        if (isUkLocation) {
            pendingNavigation = navigator.toBuy(token)
            navigate(navigator.toWarning(
                ukWarningFactory.buildUkWarning("uk_warning_dialog_menu")
            ))
        } else {
            navigate(navigator.toBuy(token))
        }
    }

    /**
     * Reads the hidden state again when clicked instead of trusting the menu title. Only
     * HIDDEN_BY_USER and NOT_HIDDEN continue; a null or filter-based state returns with nothing
     * changed. A missing wallet address throws.
     */
    private suspend fun onItemClicked(item: TokenDetailsData) {
        val tokenAddress = arguments.tokenAddress
        val owner = appSettingsRepository.walletAddress()
            ?: throw IllegalArgumentException("Can't continue without wallet address")
        val hiddenState = hiddenStateRepository.getHiddenState(chain, tokenAddress, owner)?.takeIf {
            it == HIDDEN_BY_USER || it == NOT_HIDDEN
        } ?: return

        // True when the token was NOT_HIDDEN. For example, NOT_HIDDEN leads to
        // setTokenSelected(..., true), the "hidden" message and TokenHiddenEvent. HIDDEN_BY_USER
        // leads to false, the "unhidden" message and TokenUnhiddenEvent.
        val isHidden = hiddenState == NOT_HIDDEN
        assetsSettingsRepository.setTokenSelected(chain, tokenAddress, isHidden)

        val message = when (isHidden) {
            false -> application.getString(R.string.text_hidden_tokens_dialog_unhidden, item.name)
            true -> application.getString(R.string.text_hidden_tokens_dialog_hidden, item.name)
        }

        val event = if (!isHidden) {
            AnalyticsEvent.TokenUnhiddenEvent(
                chainId = arguments.chainId,
                chain = chain.name,
                uiOrigin = AnalyticsEvent.Screen.TokenDetails,
                symbol = item.name,
            )
        } else {
            AnalyticsEvent.TokenHiddenEvent(
                chainId = arguments.chainId,
                chain = chain.name,
                uiOrigin = AnalyticsEvent.Screen.TokenDetails,
                symbol = item.name,
            )
        }

        analytics.track(event)
        // The confirmation popup is posted after the analytics event is tracked.
        postMessage(PopupMessageConfig(message = message))
    }

    /**
     * Builds the items in a fixed order: hide, explorer, provider, copy, buy, delete. Each item's
     * action id is the value matched in the click callback, so changing one side means changing
     * the other.
     */
    suspend fun onMenuClicked(
        data: TokenDetailsData?,
        anchorView: View,
        buttonsVisibility: ButtonsVisibility?,
        token: TokenModel? = null,
    ) {
        val items = mutableListOf<ActionMenuItem>()

        // Add "Hide/Unhide" menu item for tokens (not native coins like ETH, BNB)
        if (data != null && !data.isNative) {
            val tokenAddress = arguments.tokenAddress
            val owner = appSettingsRepository.walletAddress()
                ?: throw IllegalArgumentException("Can't continue without wallet address")
            val hiddenState = hiddenStateRepository.getHiddenState(chain, tokenAddress, owner)
            val titleResId = when (hiddenState) {
                NOT_HIDDEN -> R.string.text_hide_token
                HIDDEN_BY_USER -> R.string.text_unhide_token
                HIDDEN_BY_SMALL_BALANCE_FILTER -> R.string.text_hidden_token_small
                HIDDEN_BY_NOT_LISTED -> R.string.text_hidden_token_unsafe
                HIDDEN_BY_SMALL_BALANCE_FILTER_AND_NOT_LISTED -> R.string.text_hidden_token_small_and_unsafe
            }
            // Only the two user-controlled states count as enabled. The other states still add the
            // item with action -1, drawn in gray-400 for text and icon, and onItemClicked then
            // returns early for them.
            val isEnabled = hiddenState == HIDDEN_BY_USER || hiddenState == NOT_HIDDEN
            val textColors = if (isEnabled) {
                R.attr.text_icons_main to R.attr.text_icons_gray_500
            } else {
                R.attr.text_icons_gray_400 to R.attr.text_icons_gray_400
            }

            items += ActionMenuItem(
                action = -1,
                iconRes = if (hiddenState == HIDDEN_BY_USER) R.drawable.ic_eye_24 else R.drawable.ic_eye_off_24,
                textColorRes = textColors.first,
                iconTintRes = textColors.second,
                title = application.getString(titleResId),
            )
        }
        // Add "View on [explorer]" menu item for contract
        if (data?.contractUrl != null) {
            items += ActionMenuItem(
                action = 0,
                iconRes = R.drawable.ic_arrow_details_link_24,
                textColorRes = R.attr.text_icons_main,
                iconTintRes = R.attr.text_icons_gray_500,
                title = application.getString(
                    R.string.action_token_details_view_on, chain.explorerName
                ),
            )
        }

        // Add "View on [provider]" menu item if a provider is set
        val providerName = data?.provider?.toString()
        // The provider's toString supplies the display name. A provider with a null providerUrl
        // still adds this item, and clicking it then opens nothing.
        if (providerName != null) {
            items += ActionMenuItem(
                action = 1,
                iconRes = R.drawable.ic_arrow_details_link_24,
                textColorRes = R.attr.text_icons_main,
                iconTintRes = R.attr.text_icons_gray_500,
                title = application.getString(
                    R.string.action_token_details_view_on, providerName
                ),
            )
        }

        // Add "Copy contract address" menu item
        items += ActionMenuItem(
            action = 2,
            iconRes = R.drawable.ic_copy_24,
            textColorRes = R.attr.text_icons_main,
            iconTintRes = R.attr.text_icons_gray_500,
            title = application.getString(R.string.action_token_details_copy_contract_address),
        )

        // Add "Buy" menu item
        if (buyAvailable == true) {
            items += ActionMenuItem(
                action = 3,
                iconRes = R.drawable.ic_plus_24,
                textColorRes = R.attr.text_icons_main,
                iconTintRes = R.attr.text_icons_gray_500,
                title = application.getString(R.string.action_tokens_buy),
            )
        }

        // Add "Delete" menu item for tokens the repository allows
        val tokenAddress = data?.address.orEmpty()
        val isAllowed = assetsSettingsRepository.isTokenAllowed(chain, tokenAddress)
        if (isAllowed) {
            items += ActionMenuItem(
                action = 4,
                iconRes = R.drawable.ic_delete_24,
                textColorRes = R.attr.text_icons_error,
                iconTintRes = R.attr.text_icons_error,
                title = application.getString(R.string.action_token_details_delete_custom),
            )
        }

        val popup = OptionsMenuPopup(
            anchorView = anchorView,
            items = items,
            gravity = Gravity.END,
        ) { menuItemId ->
            if (data == null) return@OptionsMenuPopup
            when (menuItemId) {
                -1 -> launchJob {
                    onItemClicked(data)
                }

                0 -> {
                    analytics.track(
                        AnalyticsEvent.ContractViewedEvent(
                            chainId = arguments.chainId,
                            uiOrigin = AnalyticsEvent.Screen.TokenDetails,
                            chain = chain.name,
                        )
                    )
                    data.contractUrl?.let {
                        BrowserLauncher.openUrl(application, it)
                    }
                }

                1 -> {
                    data.providerUrl?.let {
                        BrowserLauncher.openUrl(application, it)
                    }
                    // The tag must match an enum name exactly. An unknown value such as "Foo"
                    // falls back to Tokens. A null token or null tag sends no event, but the
                    // browser still opened first.
                    val tokenTagValue = token?.tokenTag
                    val tag = if (tokenTagValue != null) {
                        try {
                            AnalyticsEvent.TokenTag.valueOf(tokenTagValue)
                        } catch (e: Exception) {
                            AnalyticsEvent.TokenTag.Tokens
                        }
                    } else null
                    if (tag != null) {
                        analytics.track(AnalyticsEvent.ProviderLinkEvent(tag))
                    }
                }

                2 -> {
                    analytics.track(AnalyticsEvent.CopyAddressClicked)
                    // The address goes to the clipboard with the copied message; the base's
                    // snackbar takes no anchor view.
                    showSnackbar(
                        data.address,
                        buttonText = application.getString(R.string.text_contract_address_copied),
                        iconId = null,
                    )
                }

                3 -> {
                    // Directly trigger buy flow
                    token?.let {
                        // Uses the token's own address, not arguments.tokenAddress. A null token
                        // means the click does nothing, and the loading message covers the whole
                        // lookup.
                        launchJob(loadingMessage = LoadingMessage()) { onBuyClicked(it.address, it) }
                    }
                }

                4 -> {
                    // Navigates to the menu destination first. The delete event is then tracked
                    // only when a token tag exists, mapped the same way as in the provider branch.
                    navigate(navigator.toMenu())
                    val tokenTagValue = token?.tokenTag
                    val tag = if (tokenTagValue != null) {
                        try {
                            AnalyticsEvent.TokenTag.valueOf(tokenTagValue)
                        } catch (e: Exception) {
                            AnalyticsEvent.TokenTag.Tokens
                        }
                    } else null
                    if (tag != null) {
                        analytics.track(AnalyticsEvent.DeleteTokenEvent(tag))
                    }
                }
            }
        }
        // The popup is posted as a message rather than shown here, so the view layer presents it
        // against anchorView.
        postMessage(popup)
    }
}
