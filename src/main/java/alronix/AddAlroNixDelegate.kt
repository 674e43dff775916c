package alronix

import android.content.Context
import android.os.Bundle
import app.common.ext.isNotNullOrZero
import app.common.ext.prependItem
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
import app.util.isValidEthereumAddress
import app.util.looksLikeAddress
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
import ui.cells.InfoStatusMessageCell
import ui.cells.StatusMessageCell
import ui.cells.TokenItem

internal class AddAlroNixDelegate(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenSearchRepository: TokenListLoader,
    private val tokenModelMapper: TokenItemFactory,
    private val showcaseNavigator: ShowcaseNavigator,
    private val showcaseInfoProvider: WarningDialogFromTokenUseCaseImpl,
) : PickerDelegate {

    private val searchQueryInput = MutableStateFlow("")
    override val searchQuery: MutableStateFlow<String> = searchQueryInput

    private val uiStateFlow = MutableStateFlow<PickerState>(PickerState.LoadingState)
    override val uiState: MutableStateFlow<PickerState> = uiStateFlow

    // toggled on back press in the error state so the search is run again
    private val isExpandedFlow = MutableStateFlow(false)

    override val events: SingleLiveEvent<Unit> = SingleLiveEvent()

    private val noAssetsRecommendation = InfoStatusMessageCell(
        description = context.getString(R.string.text_token_picker_on_search_start_recommendation),
        action = null
    )

    private val addressRecommendation = InfoStatusMessageCell(
        description = context.getString(R.string.text_token_picker_recommendation_on_address_search),
        action = StatusMessageCell.Action(
            action = context.getString(R.string.action_token_picker_recommendation_on_address_search_short)
        )
    )

    private val errorState = lazyNone {
        createNoAssetsState()
    }

    private var onCloseCallback: (() -> Unit)? = null
    private var selectedToken: TokenModel? = null
    private var customUnsafe = false

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != "manage_tokens_showcase_request_key") return

        val mainAction =
            result.getString("button_clicked") ?: return

        // The work runs on the app-wide scope, so it still finishes if this screen's scope is
        // cancelled. selectedToken and customUnsafe are read after the 600 ms delay, so a newer
        // selectToken call in that window changes what is acted on.
        CoroutineScopes.appScope.launch {
            delay(600)
            when (mainAction) {
                "main_button_result" -> {
                    if (customUnsafe) {
                        // If trackTokenSelection has already cleared selectedToken, a repeated
                        // result does nothing.
                        val address = selectedToken?.address ?: return@launch
                        BrowserLauncher.openTokenLink(
                            context,
                            appSettingsRepository.selectedNetwork ?: appSettingsRepository.defaultNetwork,
                            address,
                            appSettingsRepository.currentSource()
                        )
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
                        BrowserLauncher.openTokenLink(
                            context,
                            appSettingsRepository.selectedNetwork ?: appSettingsRepository.defaultNetwork,
                            address,
                            appSettingsRepository.currentSource()
                        )
                    }
                }
            }
        }
    }

    override fun setSearchQuery(query: String) {
        searchQueryInput.value = query
    }

    override fun onPageSelected(position: Int) = Unit

    override fun onBackPressed() {
        // In the error state, back press re-runs the search instead of leaving. Otherwise it
        // clears the query and fires the event.
        when (uiState.value) {
            is PickerState.Error -> isExpandedFlow.value = !isExpandedFlow.value
            else -> {
                searchQueryInput.value = ""
                events.call()
            }
        }
    }

    override suspend fun selectToken(item: TokenItem, callback: () -> Unit) {
        val tokenModel = item.customData as? TokenModel ?: return

        // This must be set before the showcase opens, because onFragmentResult reads it to decide
        // which button means what.
        customUnsafe = tokenModel.type == TokenModel.Type.CUSTOM_UNSAFE

        val showcaseInfoMessage = showcaseInfoProvider.buildWarningMessage(
            tokenModel = tokenModel,
            lifeCycleStage = false,
            requestKey = "manage_tokens_showcase_request_key",
        )

        // The token and callback are stored whether or not a warning is shown, so the showcase
        // result can finish the selection later.
        selectedToken = tokenModel
        onCloseCallback = callback

        // No warning message means the token is selected right away, with no dialog.
        if (showcaseInfoMessage == null) {
            trackTokenSelection(tokenModel)
        } else {
            showcaseNavigator.show(showcaseInfoMessage)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun initialize(): Unit = coroutineScope {
        // flatMapLatest restarts the inner flow whenever the network or search params change.
        // Combining with isExpandedFlow re-emits the same query each time it toggles, which forces
        // a reload from the error state.
        val combinedFlow = appSettingsRepository.searchParamsFlow.flatMapLatest { (first, selectedNetwork) ->
            searchQueryInput.map { Triple(first, selectedNetwork, it) }
                .combine(isExpandedFlow) { item, _ -> item }
        }
        combinedFlow
            .mapLatest { screenParams ->
                val query = screenParams.third
                // A blank query skips the loading state, because loadTokens returns the
                // recommendation for it without any fetch.
                if (!query.isBlank()) {
                    uiState.value = PickerState.LoadingState
                }
                loadTokens(
                    screenParams.second ?: appSettingsRepository.defaultNetwork,
                    query
                )
            }
            .flowOn(Dispatchers.IO)
            .collectLatest { uiStateFlow.value = it }
    }

    private suspend fun loadTokens(network: NetworkConfig, query: String): PickerState {
        if (query.isBlank()) return PickerState.Recommendation(noAssetsRecommendation)

        val tokens = try {
            fetchTokens(network, query)
                .also {
                    // This adds a cancellable suspension point, so a load that has been superseded
                    // stops here instead of producing a result.
                    delay(1)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PickerState.Error(
                when (e) {
                    is HttpException -> when (e.code()) {
                        // A 404 is treated as "nothing found" and builds a fresh no-assets state.
                        // Every other failure reuses errorState, which is built once on first use.
                        404 -> createNoAssetsState()
                        else -> errorState.value
                    }

                    else -> errorState.value
                }
            )
        }

        // When the query is already a valid address, the "search by address" hint is left out of
        // the results.
        val token = query.isValidEthereumAddress()

        return when {
            // An empty result shows the no-assets state, whatever the query was.
            tokens.isEmpty() -> PickerState.Empty(
                content = createNoAssetsState()
            )

            token -> PickerState.Loaded(tokens)
            else -> PickerState.Loaded(tokens.prependItem(addressRecommendation))
        }
    }

    private suspend fun fetchTokens(
        network: NetworkConfig,
        query: String,
    ): List<TokenItem> {
        return tokenSearchRepository.fetchTokens(network, query)
            .map { model ->
                tokenModelMapper.buildTokenItem(
                    tokenModel = model,
                    currency = appSettingsRepository.currency,
                    balanceType = null,
                    selectable = true,
                    passSignature = true,
                    query = query,
                )
            }
    }

    private fun createNoAssetsState(): ContentState {
        val selectedNetwork =
            (appSettingsRepository.selectedNetwork ?: appSettingsRepository.defaultNetwork).name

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
        return ContentState(
            null,
            description = noAssetsHint,
            message = recommendation,
            action = recommendationShort
        )
    }

    private fun trackTokenSelection(token: TokenModel) {
        // The callback runs before the analytics event is sent, and the state is cleared at the
        // end. A second call without a new selectToken therefore closes nothing, though it still
        // tracks the event.
        onCloseCallback?.invoke()
        // An unknown chainId is reported under the Ethereum network name.
        val networkName = NetworkConfig.findByChainId(token.chainId)?.name
            ?: EthereumNetwork.instance.name

        val event = AnalyticsEvent.TokenSelected(
            chainId = token.chainId,
            networkName = networkName,
            tokenSymbol = token.name,
            tokenAddress = token.address,
            isTrending = token.isTrending,
            isListed = token.type == TokenModel.Type.LISTED,
            coingeckoOrderId = token.providerNames?.size ?: 0,
            hasBalance = token.assetModel
                ?.assetBalance
                .isNotNullOrZero(),
            searchType = when (searchQuery.value.looksLikeAddress()) {
                true -> AnalyticsEvent.SearchType.Address
                else -> AnalyticsEvent.SearchType.Name
            }
        )
        analytics.track(event)
        onCloseCallback = null
        selectedToken = null
    }
}
