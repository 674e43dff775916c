/*
 * Runs the search picker used to add tokens. The favourite-assets settings, the typed query and a
 * toggle flag feed one flow that loads matching tokens on the IO dispatcher and publishes each
 * result as a PickerState. Picking a token records the selection at once, or first shows a warning
 * showcase whose button result comes back through onRequestResult. runAction must run before that
 * result arrives, because it stores the selected token, its unsafe flag and the close callback
 * that onRequestResult and trackTokenSelection then read. initialize has to be collecting for any
 * state beyond LoadingState to appear.
 */
package alronix

import android.content.Context
import android.os.Bundle
import app.di2.ShowcaseNavigator
import app.hiddentokens.TokenListLoader
import app.hiddentokens.WarningDialogFromTokenUseCaseImpl
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenItemFactory
import app.text.lazyNone
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import app.util4.SingleLiveEvent
import app.util4.AddressUtils
import app.util4.isHexAddress
import app.picker.tabs.TabHeaderItem
import kotlinx.coroutines.flow.StateFlow
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import ui.cells.ContentState
import ui.cells.TokenCell

internal class AddAlroNixDelegate(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenSearchRepository: TokenListLoader,
    private val tokenModelMapper: TokenItemFactory,
    private val showcaseNavigator: ShowcaseNavigator,
    private val showcaseInfoProvider: WarningDialogFromTokenUseCaseImpl,
) : PickerDelegate {

    /**
     * Holds the raw query text. A blank value produces the recommendation message without any
     * network load.
     */
    private val searchQueryInput = MutableStateFlow("")
    override val searchState: StateFlow<String> = searchQueryInput

    /**
     * Stays LoadingState until initialize emits its first result.
     */
    private val uiStateFlow = MutableStateFlow<PickerState>(PickerState.LoadingState)
    override val pickerStateFlow: StateFlow<PickerState> = uiStateFlow

    // toggled on back press in the error state so the search is run again
    private val isExpandedFlow = MutableStateFlow(false)

    /**
     * Fired only by onBackPressed when the picker is not in the error state.
     */
    override val navigationEvents: SingleLiveEvent<Unit> = SingleLiveEvent()

    // The picker draws its messages as placeholder cells.
    private val noAssetsRecommendation = ContentState(
        null,
        context.getString(R.string.text_token_picker_on_search_start_recommendation),
        null,
        null
    )

    /**
     * Shown above the results whenever the query is not a valid Ethereum address.
     */
    private val addressRecommendation = ContentState(
        null,
        context.getString(R.string.text_token_picker_recommendation_on_address_search),
        null,
        context.getString(R.string.action_token_picker_recommendation_on_address_search_short)
    )

    private val errorState = lazyNone {
        createNoAssetsState()
    }

    /**
     * These three fields are set in runAction and read later by onRequestResult and
     * trackTokenSelection. Only the callback and the token are cleared after a selection;
     * customUnsafe keeps its last value.
     */
    private var onCloseCallback: (() -> Unit)? = null
    private var selectedToken: TokenModel? = null
    private var customUnsafe = false

    /**
     * Reacts only to the showcase key and returns early if no button string is present. It waits
     * 600 ms on the app scope before acting. For CUSTOM_UNSAFE tokens the main button opens the
     * token address as a network link and the additional button records the selection. For all
     * other tokens the two buttons have the opposite roles.
     */
    override fun onRequestResult(requestKey: String, result: Bundle) {
        if (requestKey != "manage_tokens_showcase_request_key") return

        val mainAction =
            result.getString("button_clicked") ?: return

        CoroutineScopes.appScope.launch {
            delay(600)
            when (mainAction) {
                "main_button_result" -> {
                    if (customUnsafe) {
                        // If no token is stored, the launched block ends without doing anything.
                        val address = selectedToken?.address ?: return@launch
                        BrowserLauncher.openNetworkLink(context, appSettingsRepository.network, address, null)
                    } else {
                        val token = selectedToken ?: return@launch
                        trackTokenSelection(token)
                    }
                }

                "additional_button_result" -> {
                    if (customUnsafe) {
                        val token = selectedToken ?: return@launch
                        trackTokenSelection(token)
                    } else {
                        val address = selectedToken?.address ?: return@launch
                        BrowserLauncher.openNetworkLink(context, appSettingsRepository.network, address, null)
                    }
                }
            }
        }
    }

    override fun setSearchQuery(query: String) {
        searchQueryInput.value = query
    }

    override fun selectTab(position: Int) = Unit

    /** The add picker opens no other picker. */
    override fun navigateToTokenSelection() = Unit

    /**
     * In the error state this flips isExpandedFlow. Because initialize combines that flag into the
     * search flow, the flip re-emits the current query and runs the load again. In any other state
     * it clears the query and signals navigation.
     */
    fun onBackPressed() {
        when (uiStateFlow.value) {
            is PickerState.ErrorState -> isExpandedFlow.value = !isExpandedFlow.value
            else -> {
                searchQueryInput.value = ""
                navigationEvents.call()
            }
        }
    }

    /**
     * Ignores cells whose customData is not a TokenModel. The token and the callback are stored
     * before the showcase is shown, so the later button result can find them.
     */
    override suspend fun runAction(item: TokenCell, callback: () -> Unit) {
        val tokenModel = item.customData as? TokenModel ?: return

        customUnsafe = tokenModel.type == TokenModel.TokenType.CUSTOM_UNSAFE

        val showcaseInfoMessage = showcaseInfoProvider.buildWarningMessage(
            model = tokenModel,
            isSelect = false,
            moreInfoKey = "manage_tokens_showcase_request_key",
        )

        selectedToken = tokenModel
        onCloseCallback = callback

        // A null message means no warning applies, so the selection is recorded immediately.
        if (showcaseInfoMessage == null) {
            trackTokenSelection(tokenModel)
        } else {
            showcaseNavigator.showcaseMessage(showcaseInfoMessage)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun initialize(): Unit = coroutineScope {
        val combinedFlow = appSettingsRepository.favoriteAssetsFlow.flatMapLatest { (first, selectedNetwork) ->
            searchQueryInput.map { Triple(first, selectedNetwork, it) }
                .combine(isExpandedFlow) { item, _ -> item }
        }
        combinedFlow
            .mapLatest { screenParams ->
                val query = screenParams.third
                // LoadingState is shown only for real searches. A blank query goes straight to the
                // recommendation message.
                if (!query.isBlank()) {
                    uiStateFlow.value = PickerState.LoadingState
                }
                loadTokens(screenParams.second, query)
            }
            .flowOn(Dispatchers.IO)
            .collectLatest { uiStateFlow.value = it }
    }

    /**
     * Worked cases: a blank query returns the start recommendation. "usdt" with hits returns the
     * hits with addressRecommendation first. A valid address with hits returns the hits alone. Any
     * query with zero hits returns the no-assets message.
     */
    private suspend fun loadTokens(network: NetworkConfig, query: String): PickerState {
        if (query.isBlank()) return PickerState.MessageState(noAssetsRecommendation)

        val tokens = try {
            fetchTokens(network, query)
                .also {
                    // Suspends for 1 ms after the fetch, which gives mapLatest a cancellation
                    // point before the result is built.
                    delay(1)
                }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by mapLatest or collectLatest is not shown to the user
            // as an error.
            throw e
        } catch (e: Exception) {
            // Every failure, whether an HTTP error of any code or any other exception, produces an
            // ErrorState with one freshly built no-assets entry.
            return PickerState.ErrorState(listOf(
                when (e) {
                    is HttpException -> when (e.code()) {
                        // A 404 is treated as "nothing found" and builds a fresh no-assets state.
                        // Every other failure also builds a fresh state for the current network.
                        404 -> createNoAssetsState()
                        else -> createNoAssetsState()
                    }

                    else -> createNoAssetsState()
                }
            ))
        }

        // The result decides whether the address recommendation is prepended to the results.
        val token = AddressUtils.isValidEthereumAddress(query)

        return when {
            tokens.isEmpty() -> PickerState.MessageState(createNoAssetsState())

            token -> loaded(tokens)
            else -> loaded(listOf<Any>(addressRecommendation) + tokens)
        }
    }

    private suspend fun fetchTokens(
        network: NetworkConfig,
        query: String,
    ): List<TokenCell> {
        // Maps each found model to a cell that shows its address, highlights the query and uses
        // the currency from the settings at call time.
        return tokenSearchRepository.fetchTokens(network, query)
            .map { model ->
                tokenModelMapper.buildTokenItem(
                    token = model,
                    appCurrency = appSettingsRepository.currency,
                    tokenPnl = null,
                    showAddress = true,
                    highlightedText = query,
                )
            }
    }

    /** The found tokens as the picker's one page. */
    private fun loaded(items: List<Any>) = PickerState.ContentState(
        0,
        listOf(TabHeaderItem(context.getString(R.string.title_group_adapter_item_tokens), false, "tokens")),
        listOf(items),
        emptyList()
    )

    /**
     * The network name is read from the settings at call time, so the message follows the
     * currently selected network.
     */
    private fun createNoAssetsState(): ContentState {
        val selectedNetwork = appSettingsRepository.network.name

        val noAssetsHint = context.getString(
            R.string.text_token_picker_no_assets_found_description,
            selectedNetwork
        )

        val recommendation = context.getString(
            R.string.text_token_picker_recommendation_on_address_search
        )
        val recommendationShort = context.getString(
            R.string.action_token_picker_recommendation_on_address_search
        )
        return ContentState(null, noAssetsHint, recommendation, recommendationShort)
    }

    /**
     * Runs and then clears the stored close callback. The network name is looked up by chain id
     * and falls back to Ethereum. The pick type is Address when the current query is a hex
     * address, otherwise Name.
     */
    private fun trackTokenSelection(token: TokenModel) {
        onCloseCallback?.invoke()
        val networkName = NetworkConfig.findByChainId(token.chainId)?.name
            ?: EthereumNetwork.instance.name

        // The add picker is opened from the assets' view settings.
        val event = AnalyticsEvent.TokenSelected(
            presentingScreen = AnalyticsEvent.Screen.Assets,
            tokenName = token.name,
            tokenListName = networkName,
            listName = token.address,
            isListed = token.type == TokenModel.TokenType.LISTED,
            providersNumber = token.providerNames?.size ?: 0,
            assetPickType = when (searchQueryInput.value.isHexAddress()) {
                true -> AnalyticsEvent.AssetPickType.Address
                else -> AnalyticsEvent.AssetPickType.Name
            }
        )
        analytics.track(event)
        onCloseCallback = null
        selectedToken = null
    }
}
