package app.wallet.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adapters.WalletCardItem
import app.base.BaseViewModel
import app.common.ext.resolveThemeColor
import app.data.SecuritySettings
import app.model2.WalletCover
import app.navigation3.PersonalizeFragmentAction
import app.walletconnect.request.WalletConnectRepository
import app.wallet.usecase.WalletSumBalanceUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import wallets.WalletsRepository
import backup.DriveBackupRestoreUseCase

class EditWalletViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    sumBalanceUseCase: WalletSumBalanceUseCase,
    private val walletsRepository: WalletsRepository,
    private val securityRepository: SecuritySettings,
    private val wc2Repository: WalletConnectRepository,
    private val analytics: AnalyticsTracker,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
) : BaseViewModel() {

    private var currentWallet: WalletData? = null
    private var pendingName: String? = null
    private var walletName: String? = null
    private var selectedCover: WalletCover? = null

    val walletAddress = EditWalletFragmentArgs.fromSavedStateHandle(savedStateHandle).walletAddress
    private val walletCards = mutableListOf<Any?>()
    private val itemsState = MutableLiveData<List<Any?>>(
        listOf(WalletCardItem.EMPTY.copy(backgroundColor = application.resolveThemeColor(R.attr.bg_3ry)))
    )
    val items: LiveData<List<Any?>> = itemsState
    private val eventsState = MutableLiveData<Pair<Int, Any?>>()
    val events: LiveData<Pair<Int, Any?>> = eventsState

    init {
        sumBalanceUseCase.observeSumBalance(walletAddress)
            .onEach {
                it.onSuccess { walletBalances ->
                    walletCards.removeIf { item -> item is DefiItemUiState }
                    // Every emission first drops the previous DeFi rows, so they are rebuilt from
                    // scratch rather than appended again on each balance update.
                    walletBalances.values.flatten()
                        .takeIf { defiItems -> defiItems.isNotEmpty() }
                        ?.map { defi -> defi.toUiState() }
                        ?.let { defiItems ->
                            walletCards.add(walletCards.indexOfLast { item -> item is WalletCardItem } + 1, CardItemHeader(application.getString(R.string.edit_wallet_liquidity_pool)))
                            // DeFi rows are inserted directly after the last header, so they sit
                            // between the header and anything that follows it.
                            walletCards.addAll(walletCards.indexOfLast { item -> item is CardItemHeader } + 1, defiItems)
                        }
                    // The same mutable list instance is posted each time; observers receive the
                    // list object itself rather than a snapshot.
                    itemsState.postValue(walletCards)
                }.onFailure {
                    // Failures are only logged here; retry below resubscribes on any exception
                    // thrown by the upstream flow.
                    it.printStackTrace()
                }
            }
            .retry { true }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // This flow only records the matching wallet and is not collected on its own; it runs
        // solely as the upstream of FilteredWalletFlow.
        val walletsFlow = walletsRepository.observeWallets()
            .onEach { currentWallet = it.find { wallet -> wallet.walletAddress == walletAddress } }

        FilteredWalletFlow(walletsFlow, this)
            .onEach { wallet ->
                currentWallet = wallet
                selectedCover = currentWallet?.cover
                // Until a wallet card is in the list, updates only refresh currentWallet and
                // selectedCover and post nothing.
                val walletsTemplate = walletCards.find { it is WalletCardItem } as? WalletCardItem ?: return@onEach
                wallet.apply {
                    walletName = name
                    walletsTemplate.title = name
                    walletsTemplate.index = walletsRepository.getWalletIndex(wallet.walletAddress)
                    walletsTemplate.backgroundImage = if (AppThemeService.isDark) cover.darkImage else cover.lightImage
                    walletsTemplate.nextIcon = ProfileImageHelper.getImageRes(displayedProfileImage)
                    walletsTemplate.ensTitle = ensDomain
                    // Events are (type, value) pairs; here type 0 carries 1, while the init job
                    // and the personalize result post 2.
                    eventsState.postValue(Pair(0, 1))
                    itemsState.postValue(walletCards)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        launchJob {
            // This job reads currentWallet once; if the wallets flow has not yet set it, the job
            // exits without building the card.
            val wallet = currentWallet ?: return@launchJob
            val walletsTemplate = walletCards.find { it is WalletCardItem } as? WalletCardItem
                ?: WalletCardItem.EMPTY.copy().also { walletCards.add(0, it) }
            walletsTemplate.apply {
                title = wallet.name
                ensTitle = wallet.ensDomain
                index = walletsRepository.getWalletIndex(wallet.walletAddress)
                existOnAddresses = wallet.walletAddress.toAddressResId()
                backgroundImage = if (AppThemeService.isDark) wallet.cover.darkImage else wallet.cover.lightImage
                nextIcon = ProfileImageHelper.getImageRes(wallet.displayedProfileImage)
                followerCount = 0
                isProfileEditable = false
            }
            eventsState.postValue(Pair(0, 2))
            itemsState.postValue(walletCards)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)

        // Only a result carrying "wallet_data" under this key updates the wallet; a result without
        // it is ignored.
        if (requestKey == "edit_personalize_wallet" && result.containsKey("wallet_data")) {
            val walletData = result.getParcelable<WalletData>("wallet_data")
            if (walletData != null) {
                selectedCover = walletData.cover
                launchJob {
                    val wallet = currentWallet ?: return@launchJob
                    // selectedCover was set from walletData just before launching, but the flow
                    // collector can reassign it meanwhile, hence the !! here.
                    walletsRepository.updateWallet(wallet.copy(name = walletData.name, cover = selectedCover!!))
                    val name = walletData.name
                    walletName = name
                    // The wallet card is always the first item of the list
                    val walletCard = walletCards[0] as WalletCardItem
                    walletCard.title = name
                    eventsState.postValue(Pair(0, 2))
                    itemsState.postValue(walletCards)
                }
            }
        } else if (requestKey == "edit_wallet_scanner_request") {
            // The cast throws if "qr_result" is missing or not a String.
            val qrResult = result.get("qr_result") as String
            navigate(OpenWalletConnectAction(qrResult))
        }
    }

    /**
     * name defaults to the name last seen from the repository or the personalize result, and is
     * null until one arrives.
     */
    fun saveWallet(name: String? = walletName, applyCover: Boolean = true) {
        val wallet = currentWallet ?: return
        launchJob {
            driveBackupRestoreUseCase.execute {
                var newWallet = wallet
                if (name != null) newWallet = newWallet.copy(name = name)
                if (applyCover) selectedCover?.let { newWallet = newWallet.copy(cover = it) }
                // Any wallet already stored under this address is saved with isPrimary set to
                // true.
                if (walletsRepository.getWallets().any { it.walletAddress == newWallet.walletAddress }) newWallet = newWallet.copy(isPrimary = true)
                walletsRepository.updateWallet(newWallet)
            }
        }
    }

    fun onItemClicked(sendName: Boolean?) {
        val wallet = currentWallet ?: return
        launchJob {
            // With no pending name set, the wallet is saved with an empty name.
            if (sendName == true) walletsRepository.updateWallet(wallet.copy(name = pendingName ?: ""))

            val personalizeInfo = PersonalizeWalletInfo(
                false,
                AnalyticsEvent.Screen.NewWallet,
                address = walletAddress,
            )
            navigate(PersonalizeFragmentAction(
                requestKey = "edit_personalize_wallet",
                info = personalizeInfo
            ))
        }
    }
}
