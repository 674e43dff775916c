/*
 * Shows only the wallets flagged as deleted. It maps each cards emission to wallet rows and sends
 * them straight to the adapter. A row click navigates to the deleted-wallet screen with that
 * wallet's address. hasNetworkState may redirect to the default wallets screen.
 */
package app.wallets.inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.WalletCardsStore
import app.navigation3.Directions
import wallets.WalletsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import ui.cells.WalletCellItem

class RecentlyDeletedWalletsViewModel(
    savedStateHandle: SavedStateHandle,
    walletsStateRepository: WalletCardsStore,
    private val walletsRepository: WalletsRepository,
) : WalletsViewModel() {

    private val args: RecentlyDeletedWalletsFragmentArgs =
        RecentlyDeletedWalletsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        walletsStateRepository.getCardsFlow().map {
            it.filter { cardModel -> cardModel.walletData.isDeleted }
                .toWalletItems()
        }.onEach {
            adapterBinder.listChanges.tryEmit(it)
            loadingState.postValue(false)
        }.launchIn(viewModelScope + Dispatchers.IO)
    }

    override fun onWalletClick(item: WalletCellItem) {
        navigate(ToDeletedWalletDirections(address = item.data.walletAddress))
    }

    override fun hasNetworkState(): Boolean {
        // This is true only when the argument disallows going back to settings and active wallets
        // exist. In that case it navigates away and reports true.
        val state = !args.isBackToSettingAvailable && walletsRepository.getActiveWalletsCount() != 0

        if (state) {
            navigate(Directions.toWalletsDefault())
        }

        return state
    }
}
