package assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation3.ToTokenDetails
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.tokenlist.GetAssetsUseCase
import app.wallet.usecase.StartWalletDataRefreshingUseCaseImpl
import event.WalletDataRefreshingEvent
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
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

    /**
     * The current wallet's tokens on the selected network (all networks when none): those holding
     * a balance and the natives, the largest value in the app currency first.
     */
    val assets: LiveData<List<TokenModel>> = combine(
        appSettingsRepository.currentWalletAddressFlow,
        appSettingsRepository.mainNetworkFlow,
        appSettingsRepository.currencyFlow,
    ) { address, network, currency -> Triple(address, network, currency) }
        .flatMapLatest { (address, network, currency) ->
            if (address == null) flowOf(emptyList())
            else getAssetsUseCase.assetsFlow(currency, network, listOf(address)).map { byWallet ->
                byWallet[address].orEmpty()
                    .filter { it.hasPositiveAssetBalance() || it.isNative }
                    .sortedByDescending { it.assetModel?.assetBalanceInAppCurrency }
            }
        }
        .asLiveData()

    /** Whether the balances are hidden (the appearance setting); the rows blur theirs then. */
    fun isBalanceHidden(): Boolean = appearanceSettingsRepository.hideBalancesFlow.value

    /** The running refresh; null before the first one. */
    var refreshJob: Job? = null
        private set

    private val lastUpdate = MutableLiveData<Pair<Long, String?>>()
    val lastUpdateAndCategory: LiveData<Pair<Long, String?>> = lastUpdate

    private val refreshingEvent = MutableLiveData<WalletDataRefreshingEvent>()
    val dataRefreshingEvent: LiveData<WalletDataRefreshingEvent> = refreshingEvent

    /** Starts a refresh, replacing one that is still running. */
    /** A tap on a token row opens the token's details (without the portfolio figures). */
    fun onTokenClicked(token: TokenModel) {
        navigate(ToTokenDetails(TokenDetailsArguments(token.chainId, token.address, false, AnalyticsEvent.Screen.Assets)))
    }

    fun refreshData() {
        refreshJob?.cancel()
        refreshJob = launchJob {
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
        }
    }
}
