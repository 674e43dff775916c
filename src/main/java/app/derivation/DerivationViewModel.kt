package app.derivation

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util4.SingleLiveEvent
import app.wallet.usecase.BalanceFetcher
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import app.common.ext.shortenAddress
import app.model2.WalletCover
import derivation.ContentState
import derivation.DerivationModelState
import derivation.DerivationPathHeader
import derivation.DerivationType
import app.settings3.AppSettingsRepository
import usecase.DeriveWalletsUseCase
import wallets.WalletsRepository

class DerivationViewModel(
    internal val walletsRepository: WalletsRepository,
    internal val balanceFetcher: BalanceFetcher,
    private val appSettingsRepository: AppSettingsRepository,
    private val deriveWalletsUseCase: DeriveWalletsUseCase,
    private val analytics: AnalyticsTracker,
    private val application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The arguments are read from the saved state under "params". A missing key, a type that is
     * neither Parcelable nor Serializable, or a null value each throw while the view model is
     * being built.
     */
    private val params: DerivationFragmentParams = run {
        if (!savedStateHandle.contains("params")) {
            throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(DerivationFragmentParams::class.java) &&
            !Serializable::class.java.isAssignableFrom(DerivationFragmentParams::class.java)
        ) {
            throw UnsupportedOperationException(DerivationFragmentParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.get<DerivationFragmentParams>("params")
            ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
    }

    private var wallet: WalletData? = null

    /** The wallets stored already: their derived addresses can't be picked again. */
    internal val wallets = mutableListOf<WalletData>()

    /**
     * These four empty headers are the list shown while a derivation runs.
     */
    private val derivationPaths = listOf(
        DerivationPathHeader(),
        DerivationPathHeader(),
        DerivationPathHeader(),
        DerivationPathHeader()
    )
    /**
     * Derived addresses are keyed by the concrete path string, so a path that was seen before is
     * not derived again.
     */
    private val derivedAddresses = mutableMapOf<String, String>()

    @JvmField
    val contentState = MutableLiveData<ContentState>(ContentState.ItemsContent(derivationPaths))

    /**
     * The initial state is page 0, one segment, BIP44 and a single "n" segment, so the first page
     * of indexes 0..3 is derived at once.
     */
    val state = MutableStateFlow(
        DerivationModelState(0, 0, 1, DerivationType.BIP44, listOf("n"), arrayListOf())
    )

    val viewState = DerivationStateFlow(state).asLiveData()

    /** Paging goes on while a segment iterates the index ("n"). */
    val isNextPageAvailable: LiveData<Boolean> = state.map { s -> s.segmentValues.any { it.contains("n") } }.asLiveData()

    /** Formatted balances by address, filled in as they arrive. */
    val balances = MutableStateFlow<Map<String, String>>(emptyMap())
    @JvmField
    val addressesWithoutBalance = MutableStateFlow<List<String>>(emptyList())

    /** True while the system keyboard types into the segments, false while the spinner does. */
    val keyboardHidden = MutableLiveData(true)
    val isCustomKeyboard: LiveData<Boolean> = keyboardHidden

    /** A segment field to rewrite: its index and the new text. */
    val segmentValueUpdates = SingleLiveEvent<Pair<Int, String>>()

    internal val currency get() = appSettingsRepository.currency

    init {
        analytics.track(
            if (params.deviceAddress != null) AnalyticsEvent.LedgerDerivationOpened(params.fromScreen)
            else AnalyticsEvent.DerivationOpened(params.fromScreen, AnalyticsEvent.DerivationType.Bip32)
        )
        // The wallet is fetched once, then every change of the derivation settings derives again
        // and the balances of the shown wallets fill in.
        flow<Any> { DerivationParamsLoader(this@DerivationViewModel).run(this) }
            .map { it as WalletData }
            .flatMapLatest { wallet -> flow { DerivationFlatMapLatest(this@DerivationViewModel)(this, wallet) } }
            .let { DerivationMappingFlow(it, this) }
            .flatMapLatest { pair -> flow { DerivationPairFlatMap(this@DerivationViewModel)(this, pair) } }
            .onEach(DerivationViewModelAddressCollector(this, null) as suspend (List<DerivedWalletModel>) -> Unit)
            .retryWhen { _, _ ->
                contentState.value = ContentState.EmptyContent
                val failedId = state.value.id
                state.first { it.id != failedId }
                true
            }
            .launchIn(viewModelScope)

        addressesWithoutBalance
            .onEach { if (it.isNotEmpty()) runCatching { DerivationBalanceFetcher(this)(it) } }
            .launchIn(viewModelScope)
    }

    /**
     * A non-null address wins over deviceAddress; a device gives a new Ledger wallet, stored only
     * when accounts are created from it.
     */
    suspend fun loadDerivationParams(): WalletData {
        val parent = params.address?.let { walletsRepository.getWallet(it) } ?: params.deviceAddress?.let { deviceAddress ->
            val name = params.name ?: application.getString(R.string.personalize_wallet_card_name_default, "")
            WalletData(
                id = WalletData.generateId(),
                base = 3,
                name = name,
                walletAddress = deviceAddress,
                rootAddress = null,
                shortenedAddress = deviceAddress.shortenAddress(),
                cover = WalletCover.EMPTY,
                isRestricted = false,
                indexNumber = walletsRepository.getWalletsCount(),
                ledgerAddress = deviceAddress,
            )
        } ?: throw IllegalArgumentException("no wallet to derive from")
        wallet = parent
        return parent
    }

    /**
     * Each index on the page becomes one concrete path. For example, page 2 gives indexes 8..11,
     * and a segment "n'" becomes "8'" through "11'".
     */
    internal suspend fun deriveWallets(
        derivationState: DerivationModelState,
        wallet: WalletData
    ): List<DerivedWalletModel> {
        val pathIndexes = linkedMapOf<String, Int>()

        // Without an "n" segment only index 0 is derived, otherwise the current page of four
        val pages = if (
            derivationState.segmentValues.none { it.contains("n") }
        ) 0 until 1 else
            (derivationState.currentPage * 4 until (derivationState.currentPage + 1) * 4)

        for (index in pages) {
            var segmentIndex = 0
            // fill the template's "f" placeholders with the entered segment values; those beyond
            // segmentsCount are left out of the path
            val path = derivationState.derivationType.path.mapNotNull { pathSegment ->
                if (pathSegment != "f") pathSegment
                else derivationState.segmentValues.getOrNull(segmentIndex++)?.takeIf { segmentIndex <= derivationState.segmentsCount }
            }.joinToString("/")

            pathIndexes[path.replace("n", index.toString())] = index
        }
        // Only paths missing from the cache are derived; the placeholders show meanwhile.
        val missing = pathIndexes.keys.filterNot(derivedAddresses::containsKey)
        if (missing.isNotEmpty()) {
            contentState.value = ContentState.ItemsContent(derivationPaths)
            withContext(Dispatchers.Default) { deriveWalletsUseCase(wallet, missing) }
                .forEach { derivedAddresses[it.path] = it.address }
        }
        val stored = wallets.map { it.walletAddress.lowercase() }.toSet()
        return pathIndexes.map { (path, index) ->
            val address = derivedAddresses.getValue(path)
            DerivedWalletModel(
                index = index,
                name = "${wallet.name} #${index + 1}",
                address = address,
                balance = null,
                path = path,
                isSelected = derivationState.selectedWallets.any { it.address == address },
                // a stored address: DerivedWalletsFlow turns this into the row's clickability
                isClickable = address.lowercase() in stored,
                cover = null,
                type = derivationState.derivationType,
            )
        }
    }

    /**
     * A blank entry becomes "n", and "'" becomes "n'", so an empty field stands for the iterated
     * index. Indexes at or beyond segmentsCount are ignored.
     */
    fun onSegmentChange(segmentIndex: Int, input: String) {
        if (segmentIndex >= state.value.segmentsCount) return
        var value = input
        if (value.isBlank() || value == "'") value = "n$value"

        val segmentValues = state.value.segmentValues.toMutableList()
        if (segmentValues.getOrNull(segmentIndex) == value) return

        // Only one segment may hold "n". When the new value has one, every other "n" segment is
        // reset to "0" or "0'" (the hardened mark is kept), and the UI rewrites that field.
        if (value.contains("n")) {
            segmentValues.forEachIndexed { index, segment ->
                if (!segment.contains("n") || index == segmentIndex) return@forEachIndexed
                segmentValues[index] = if (segment.contains("'")) "0'" else "0"
                segmentValueUpdates.value = Pair(index, segmentValues[index])
            }
        }

        segmentValues[segmentIndex] = value
        // Any change of segment values goes back to the first page.
        state.value = state.value.copy(currentPage = 0, segmentValues = segmentValues)
    }

    /** One more user-set segment, up to the type's count of them; it starts at "0". */
    fun onSegmentsCountIncrease() {
        val current = state.value
        if (current.segmentsCount >= current.derivationType.path.count { it == "f" }) return
        state.value = current.copy(
            currentPage = 0,
            segmentsCount = current.segmentsCount + 1,
            segmentValues = current.segmentValues.take(current.segmentsCount) + "0",
        )
        segmentValueUpdates.value = Pair(current.segmentsCount, "0")
    }

    /** One segment fewer; at least one stays. */
    fun onSegmentsCountDecrease() {
        val current = state.value
        if (current.segmentsCount <= 1) return
        state.value = current.copy(
            currentPage = 0,
            segmentsCount = current.segmentsCount - 1,
            segmentValues = current.segmentValues.take(current.segmentsCount - 1),
        )
    }

    fun nextPage() {
        if (isNextPageAvailable.value != true) return
        state.value = state.value.copy(currentPage = state.value.currentPage + 1)
    }

    fun previousPage() {
        if (state.value.currentPage == 0) return
        state.value = state.value.copy(currentPage = state.value.currentPage - 1)
    }

    /** Derives again after a failure, starting from the current settings. */
    fun onRetryClicked() {
        contentState.value = ContentState.ItemsContent(derivationPaths)
        state.value = state.value.copy(id = state.value.id + 1)
    }

    fun onDerivationPathClicked() = navigate(ToDerivationTypePickerAction(state.value.derivationType.ordinal))

    fun toggleKeyboard() {
        keyboardHidden.value = !(keyboardHidden.value ?: true)
    }

    /** The picked wallets go on to be named. */
    fun onContinued() {
        val parent = wallet ?: return
        val selected = state.value.selectedWallets
        if (selected.isEmpty()) return
        navigate(DerivationToEditNamesAction(params.fromScreen, parent, selected.toTypedArray()))
    }

    /**
     * Switching type resets to a single segment, which is "n'" when the type is hardened and "n"
     * otherwise. The UI clears the first field.
     */
    fun setDerivationType(derivationType: DerivationType) {
        state.value = state.value.copy(
            currentPage = 0,
            segmentsCount = 1,
            derivationType = derivationType,
            segmentValues = listOf("n${if (derivationType.isHardened) "'" else ""}"),
        )
        segmentValueUpdates.value = Pair(0, "")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "request_derivation_type" ->
                setDerivationType(DerivationType.values()[result.getInt("derivation_type")])
        }
    }

}
