/*
 * Builds the active-wallets list for its screen from the wallet cards stream and keeps it in step
 * with an edit mode. The init block merges the cards state with the deleted-wallet count and
 * passes the cards to setWallets. setWallets rebuilds walletItems, appends the recently-deleted
 * row and the empty placeholder as needed, and pushes the list through adapterBinder.
 * setSelectionMode flips editModeFlow, marks the wallet rows, and hides or restores the
 * recently-deleted row; setEditMode and hasNetworkState both go through it. onDoneClicked saves
 * the row order and then starts a drive sync.
 */
package app.wallets.inject

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.drive.DriveBackupRestoreUseCase
import app.common.ext.createIconInfo
import app.data.WalletCardsStore
import wallets.WalletsRepository
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.domain.model.WalletCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ui.cells.ContentState
import ui.cells.ToggleState
import ui.cells.WalletCellItem
import ui.delegates.ActionListItem

class MyWalletsViewModel(
    application: Application,
    activeWalletsRepository: WalletCardsStore,
    private val walletsRepository: WalletsRepository,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    private val analytics: AnalyticsTracker,
) : WalletsViewModel() {

    /**
     * Starts true and is later set to whether any active wallet rows exist. It is passed along
     * when the recently-deleted row is opened.
     */
    private val allSelectedFlow = MutableStateFlow(true)
    private val editModeFlow = MutableStateFlow(false)

    val allSelectedState = allSelectedFlow.asLiveData()
    val editModeState = editModeFlow.asLiveData()
    private val exitEventSource = SingleLiveEvent<Boolean>()
    val exitEvent = exitEventSource

    private val displayedItems = mutableListOf<Any>()

    /**
     * Replaced by a fresh list on each setWallets run and changed in place by setSelectionMode, so
     * other code must not keep an old reference.
     */
    private var walletItems = ArrayList<Any>()

    /** Archived wallets list item showed below active wallets */
    private val deletedWalletsItem = ActionListItem(
        id = 0,
        title = application.getString(R.string.text_recently_deleted),
        value = "",
        iconDrawable = application.createIconInfo(R.drawable.ic_clock_24, R.attr.text_icons_gray_500),
    )

    /** Showed when there are no active wallets */
    private val emptyWalletsItem = ContentState(
        imageAttr = R.attr.ph_empty_wallets,
        title = application.getString(R.string.title_my_wallets_no_active),
        description = application.getString(R.string.text_my_wallets_restore_or_add),
        buttonTitle = application.getString(R.string.action_add_wallet),
    )

    init {
        /**
         * CombineDeletedCount with CombineActiveWallets
         */
        combine(
            activeWalletsRepository.getCardsState().distinctUntilChanged(),
            walletsRepository.getDeletedWalletsCountFlow().distinctUntilChanged()
        ) { wallets, _ ->
            wallets
        }.flowOn(Dispatchers.IO).onEach {
            setWallets(it)
        }.launchIn(viewModelScope)
    }

    override fun onWalletClick(item: WalletCellItem) {
        if (!editModeFlow.value) {
            val screen = AnalyticsEvent.Screen.MyWallets
            analytics.track(AnalyticsEvent.WalletClicked(screen = screen))
            navigate(ToEditWalletAction(screen, item.data.walletAddress))
        }
    }

    override fun onWalletMenuClick(item: WalletCellItem) {
        if (editModeFlow.value) {
            navigate(ToConfirmDeleteDialogAction(item.data.walletAddress))
        }
    }

    override fun onItemSelected(position: Int) {
        when (position) {
            // Only the first action row is handled; any other position does nothing.
            0 -> navigate(ToRecentlyDeletedFragmentAction(allSelectedFlow.value))
        }
    }

    override fun hasNetworkState(): Boolean {
        // While editing, this call just leaves edit mode and reports true. Otherwise it reports
        // whether there are no active wallets and fires exitEvent in that case.
        return if (editModeFlow.value) {
            setSelectionMode(false)

            true
        } else {
            val isEmpty = walletsRepository.getActiveWalletsCount() <= 0

            if (isEmpty) {
                exitEventSource.call()
            }

            isEmpty
        }
    }

    /** The edit and done buttons: rows show their delete and drag handles while editing. */
    fun setEditMode(enabled: Boolean) = setSelectionMode(enabled)

    fun onDoneClicked(wallets: List<WalletCellItem>) {
        viewModelScope.launch {
            // The index comes from the row's place in the given list, even when a wallet is not
            // found and dropped. For example, with three rows and the middle one missing, the
            // saved indexNumbers are 0 and 2.
            wallets.mapIndexedNotNull { index, item ->
                walletsRepository.getWallet(item.data.walletAddress)?.copy(
                    indexNumber = index
                )
            }.let { list ->
                walletsRepository.saveWallets(list, false)
            }
            // The event is tracked and the sync triggered only after saveWallets returns, in the
            // same coroutine.
            analytics.track(AnalyticsEvent.DoneClicked)
            driveBackupRestoreUseCase.triggerSync()
        }
    }

    private fun setSelectionMode(enabled: Boolean) {
        editModeFlow.tryEmit(enabled)

        walletItems.filterIsInstance<WalletCellItem>().forEach {
            it.isEditMode = enabled
        }

        // With no rows, lastIndex is -1, so the emitted range 0..-1 is empty.
        adapterBinder.rangeChanges.tryEmit(
            Pair(0..walletItems.lastIndex, ToggleState(enabled))
        )

        if (enabled) {
            // Entering edit mode takes the recently-deleted row out and emits its old index.
            val indexOfDeleted = walletItems.indexOf(deletedWalletsItem)
            if (indexOfDeleted >= 0) {
                walletItems.removeAt(indexOfDeleted)
                adapterBinder.positionChanges.tryEmit(indexOfDeleted)
            }
        } else {
            // Leaving edit mode appends the row to the end of walletItems only if deleted wallets
            // exist and the row is absent.
            if (walletsRepository.getDeletedWalletsCount() > 0) {
                if (walletItems.contains(deletedWalletsItem).not()) walletItems.add(deletedWalletsItem)
            }
        }
    }

    private fun setWallets(wallets: List<WalletCardModel>) {
        // While editing, a rebuild happens only if the number of non-deleted wallets differs from
        // the number of wallet rows. For example, with 3 active wallets and 3 rows, the update is
        // skipped and the rows being edited keep their order.
        if(editModeFlow.value && wallets.count { !it.walletData.isDeleted } == walletItems.count { it is WalletCellItem }) return

        wallets.filterNot { it.walletData.isDeleted }.toWalletItems()
            .map { it.apply { isEditMode = editModeFlow.value } }
            .let {
                walletItems = ArrayList(it)
            }

        val activesCount = walletItems.size
        val deletedCount = walletsRepository.getDeletedWalletsCount()

        if (deletedCount > 0) {
            deletedWalletsItem.value = "$deletedCount"
            val contains = walletItems.contains(deletedWalletsItem)
            // In edit mode the recently-deleted row is normally hidden, but it is still shown when
            // there are no active wallets. For example, 0 active and 2 deleted gives the rows
            // [recently deleted "2", empty placeholder].
            if ((editModeFlow.value.not() || activesCount == 0) && contains.not()) {
                walletItems.add(deletedWalletsItem)
            }
        }

        walletItems.apply {
            if (activesCount == 0) add(emptyWalletsItem) else remove(emptyWalletsItem)
        }

        // activesCount is taken before the extra rows are added, so it counts wallet rows only.
        allSelectedFlow.value = activesCount > 0

        adapterBinder.listChanges.tryEmit(walletItems)
        loadingState.postValue(false)

        if (activesCount > 0) {
            val emptyIndex = walletItems.indexOf(emptyWalletsItem)
            if (emptyIndex >= 0) {
                walletItems.removeAt(emptyIndex)
                adapterBinder.positionChanges.tryEmit(emptyIndex)
            }
        } else {
            // With no active wallets, edit mode is always switched off.
            setSelectionMode(false)
        }
    }
}
