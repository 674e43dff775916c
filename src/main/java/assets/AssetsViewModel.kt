package assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.assets.tab.AssetTabType
import app.assets.tab.MainAssetsTabState
import app.base.BaseViewModel
import app.navigation3.ToTokenDetails
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.tokenlist.GetAssetsUseCase
import app.wallet.usecase.StartWalletDataRefreshingUseCaseImpl
import event.WalletDataRefreshingEvent
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ui.cells.TokenCell
import wallets.WalletsRepository

/**
 * The home screen's refresh of the wallet data: [refreshData] reloads it (wallets, then the
 * balances and prices of the selected networks), [lastUpdateAndCategory] tells the pull-to-refresh
 * header when that last succeeded, [dataRefreshingEvent] how it ended, [assets] the tokens listed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AssetsViewModel(
    private val walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val startWalletDataRefreshingUseCase: StartWalletDataRefreshingUseCaseImpl,
    getAssetsUseCase: GetAssetsUseCase,
    private val appearanceSettingsRepository: AppearanceSettingsRepository,
) : BaseViewModel() {

    private val refreshing = MutableStateFlow(false)

    /**
     * The home's token tab: the current wallet's tokens on the selected network (all networks when
     * none), those holding a balance and the natives, the largest value in the app currency first,
     * each a token cell with its balance and its value.
     */
    val tab: LiveData<MainAssetsTabState> = combine(
        appSettingsRepository.currentWalletAddressFlow,
        appSettingsRepository.mainNetworkFlow,
        appSettingsRepository.currencyFlow,
    ) { address, network, currency -> Triple(address, network, currency) }
        .flatMapLatest { (address, network, currency) ->
            val tokens = if (address == null) flowOf(emptyList())
            else getAssetsUseCase.assetsFlow(currency, network, listOf(address)).map { byWallet ->
                byWallet[address].orEmpty()
                    .filter { it.hasPositiveAssetBalance() || it.isNative }
                    .sortedByDescending { it.assetModel?.assetBalanceInAppCurrency }
            }
            combine(tokens, refreshing) { list, isRefreshing ->
                MainAssetsTabState(
                    id = TAB_ALL,
                    title = "",
                    tabType = AssetTabType.Tokens,
                    chainId = network?.chainId,
                    walletAddress = address.orEmpty(),
                    isRestricted = false,
                    isRefreshing = isRefreshing,
                    items = list.map(::tokenCell),
                    scrollPosition = -1,
                )
            }
        }
        .asLiveData()

    private fun tokenCell(token: TokenModel) = TokenCell(
        address = token.address,
        chainId = token.chainId,
        name = token.name,
        amounts = TokenCell.Amounts(
            amountStr = "${token.assetModel?.formattedBalance ?: "0"} ${token.code}",
            fiatAmountStr = token.assetModel?.formattedBalanceInAppCurrency.orEmpty(),
            amount = token.assetModel?.assetBalance,
            fiatAmount = token.assetModel?.assetBalanceInAppCurrency,
        ),
        image = TokenImage(token.imageUrl, token.address, token.code),
    )

    /** Whether the balances are hidden (the appearance setting); the rows blur theirs then. */
    fun isBalanceHidden(): Boolean = appearanceSettingsRepository.hideBalancesFlow.value

    /** The running refresh; null before the first one. */
    var refreshJob: Job? = null
        private set

    private val lastUpdate = MutableLiveData<Pair<Long, String?>>()
    val lastUpdateAndCategory: LiveData<Pair<Long, String?>> = lastUpdate

    private val refreshingEvent = MutableLiveData<WalletDataRefreshingEvent>()
    val dataRefreshingEvent: LiveData<WalletDataRefreshingEvent> = refreshingEvent

    /** A tap on a token row opens the token's details (without the portfolio figures). */
    fun onTokenClicked(token: TokenCell) {
        navigate(ToTokenDetails(TokenDetailsArguments(token.chainId, token.address, false, AnalyticsEvent.Screen.Assets)))
    }

    /** Starts a refresh, replacing one that is still running. */
    fun refreshData() {
        refreshJob?.cancel()
        refreshJob = launchJob {
            refreshing.value = true
            val event = try {
                walletsRepository.refreshWallets()
                val failed = startWalletDataRefreshingUseCase.refreshTokens()
                lastUpdate.postValue(System.currentTimeMillis() to null)
                if (failed.isEmpty()) WalletDataRefreshingEvent.Success else WalletDataRefreshingEvent.NetworksError(failed)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                WalletDataRefreshingEvent.NoNetwork
            } catch (e: Exception) {
                WalletDataRefreshingEvent.NetworksError(listOf(appSettingsRepository.network))
            }
            refreshingEvent.postValue(event)
            refreshing.value = false
        }
    }

    private companion object {
        const val TAB_ALL = "all"
    }
}
