/*
 * Supplies the wallet picker screen with a searchable list of wallets and wallet groups, plus a
 * flag for the no-ledger-or-seed warning. The provider's flow first passes through
 * WalletFilterFlow, which sets the warning and empties the list when no ledger, seed or group
 * entry exists. It then passes through WalletSearchFlow, which narrows the entries by the current
 * query. Each new searchQuery value restarts that chain, and the result reaches the UI as
 * LiveData.
 */
package app.derivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import wallets.WalletsRepository
import app.wallet.usecase.WalletProvider
import derivation.WalletGroup
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class WalletToDerivativePickerViewModel(
    savedStateHandle: SavedStateHandle,
    getHDWalletsUseCase: WalletProvider,
    internal val walletsRepository: WalletsRepository,
    internal val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * The fromScreen entry must be in the saved state. The !! throws if it is missing, so the view
     * model cannot be built without it.
     */
    internal val screenState = WalletToDerivativePickerFragmentArgs(savedStateHandle.get<AnalyticsEvent.Screen>("fromScreen")!!)

    /**
     * Starts empty, so the first list emitted is unfiltered.
     */
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    private val walletsFlow: WalletFilterFlow = WalletFilterFlow(getHDWalletsUseCase.invoke(), this)

    /**
     * transformLatest cancels the collection for the previous query when a new one arrives. Each
     * new collection re-collects the provider flow, which also updates the warning again.
     */
    val hdWalletsLiveData: LiveData<List<Any>> = searchQuery
        .transformLatest {
            emitAll(WalletSearchFlow(walletsFlow, it, this@WalletToDerivativePickerViewModel))
        }
        .asLiveData()

    /** A tapped wallet: derivation when its phrase is backed up (or it is a device), else the backup warning. */
    fun onWalletChecked(address: String, derivable: Boolean) = OnWalletClicked(this, address, derivable)()

    private val _noLedgerOrSeedWarning = MutableLiveData<Boolean>()

    val noLedgerOrSeedWarning: LiveData<Boolean>
        get() = _noLedgerOrSeedWarning

    private class WalletSearchFlow(
        private val source: Flow<List<Any>>,
        private val query: String,
        private val viewModel: WalletToDerivativePickerViewModel
    ) : Flow<List<Any>> {

        override suspend fun collect(collector: FlowCollector<List<Any>>) = source.collect(
            WalletSearchCollector(collector, query, viewModel)
        )

        private class WalletSearchCollector(
            private val collector: FlowCollector<List<Any>>,
            private val query: String,
            private val viewModel: WalletToDerivativePickerViewModel
        ) : FlowCollector<List<Any>> {

            override suspend fun emit(value: List<Any>) {
                // A blank query passes the list through unchanged. Otherwise, items that are
                // neither groups nor wallets are dropped.
                val result: List<Any> = if (query.isBlank()) value else value
                    .mapNotNull {
                        when (it) {
                            is WalletGroup -> {
                                val filtered = it.wallets.filter { wallet -> wallet.matchesQuery(query) }
                                // A group keeps only its matching wallets: two or more stay
                                // grouped, one is returned as a lone wallet, and none gives null,
                                // which removes the group. For a three-wallet group where only one
                                // name contains "ab", the list shows just that wallet.
                                if (filtered.size > 1) WalletGroup(filtered) else filtered.singleOrNull()
                            }
                            is WalletData -> if (it.matchesQuery(query)) it else null
                            else -> null
                        }
                    }
                collector.emit(result)
            }

            private fun WalletData.matchesQuery(query: String): Boolean {
                // Case-insensitive substring match on either the address or the name.
                return walletAddress.contains(query, ignoreCase = true) || name.contains(query, ignoreCase = true)
            }
        }
    }

    private class WalletFilterFlow(
        private val source: Flow<List<Any>>,
        private val viewModel: WalletToDerivativePickerViewModel
    ) : Flow<List<Any>> {

        override suspend fun collect(collector: FlowCollector<List<Any>>) = source.collect(
            WalletFilterCollector(collector, viewModel)
        )

        private class WalletFilterCollector(
            private val collector: FlowCollector<List<Any>>,
            private val viewModel: WalletToDerivativePickerViewModel
        ) : FlowCollector<List<Any>> {

            // The warning is shown when there is no ledger or seed wallet and no wallet group
            override suspend fun emit(value: List<Any>) {
                // Computed on the unfiltered provider list, so the warning does not depend on the
                // search query. Any group counts, but a plain wallet counts only if it is a ledger
                // or seed wallet.
                val hasConnectedWallet: Boolean = value
                    .any { if (it is WalletData) it.isLedger || it.isSeed else it is WalletGroup }

                viewModel._noLedgerOrSeedWarning.value = !hasConnectedWallet

                // Show nothing in that case
                val result: List<Any> = if (hasConnectedWallet) value else emptyList()
                collector.emit(result)
            }
        }
    }
}
