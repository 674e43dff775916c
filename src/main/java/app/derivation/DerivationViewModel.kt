package app.derivation

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import common.CoroutineLoggingHandler
import common.MutableSingleLiveEvent
import app.model2.WalletCover
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.plus
import derivation.ContentState
import derivation.DerivationModelState
import derivation.DerivationPathHeader
import derivation.DerivationType
import app.settings3.AppSettingsRepository
import usecase.DeriveWalletsUseCase
import usecase.FetchSingleWalletBalanceUseCase
import wallets.WalletCoversProvider
import wallets.WalletsRepository

class DerivationViewModel(
    private val walletsRepository: WalletsRepository,
    private val getWalletBalanceUseCase: FetchSingleWalletBalanceUseCase,
    private val appSettingsRepository: AppSettingsRepository,
    private val deriveWalletsUseCase: DeriveWalletsUseCase,
    private val walletCoversProvider: WalletCoversProvider,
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
    /**
     * These four empty headers are the list shown before the first derivation finishes.
     */
    private val derivationPaths = listOf(
        DerivationPathHeader(),
        DerivationPathHeader(),
        DerivationPathHeader(),
        DerivationPathHeader()
    )
    /**
     * Cached models are keyed by the concrete path string, so a path that was seen before is
     * reused and not derived again. Cached models keep the name and selection they were built
     * with.
     */
    private val derivedWalletModels = mutableMapOf<String, DerivedWalletModel>()
    private val selectedWalletAddresses = mutableListOf<String>()

    private val uiStateFlowSource = MutableLiveData<ContentState>(
        ContentState.ItemsContent(derivationPaths)
    )
    val uiState: LiveData<ContentState> = uiStateFlowSource
    val walletNames = MutableStateFlow<Map<String, String>>(mutableMapOf())
    val selectedAddresses = MutableStateFlow<List<String>>(emptyList())
    /**
     * The initial state is page 0, one segment, BIP44 and a single "n" segment, so the first page
     * of indexes 0..3 is derived at once.
     */
    private val derivationState = MutableStateFlow(
        DerivationModelState(0, 0, 1, DerivationType.BIP44, listOf("n"), arrayListOf())
    )

    /**
     * States with no segment values never reach observers.
     */
    val derivationStateLiveData = derivationState
        .filter { it.segmentValues.isNotEmpty() }
        .asLiveData()

    private val isLoading = MutableLiveData(true)

    val isLoadingLiveData = isLoading.distinctUntilChanged()
    val isItemsContent = uiState.map { it is ContentState.ItemsContent }

    val events = MutableSingleLiveEvent<Pair<Int, String>>()

    init {
        // The wallet is fetched once. A null wallet ends the chain without deriving anything.
        // mapLatest cancels a derivation that is still running when a newer state arrives. An
        // IOException re-runs the whole chain, fetchWallet included, with no retry limit.
        flow { emit(fetchWallet()) }
            .filterNotNull()
            // derive again every time the derivation settings change
            .flatMapLatest { derivationState }
            .onEach { isLoading.postValue(true) }
            .mapNotNull { state -> wallet?.let { state to it } }
            .mapLatest { (state, parentWallet) ->
                deriveWalletModels(
                    derivationState = state,
                    wallet = parentWallet
                )
            }
            .onEach { wallets ->
                uiStateFlowSource.postValue(ContentState.ItemsContent(wallets))
                // The loading flag is cleared only after the items are posted, so the old list
                // stays visible while the new one loads.
                isLoading.postValue(false)
            }
            .retryWhen { cause, _ -> cause is IOException }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope + CoroutineLoggingHandler)

        // This plain list is what deriveWalletModels reads when it builds the selection of a new
        // model.
        selectedAddresses.onEach { addresses ->
            selectedWalletAddresses.clear()
            selectedWalletAddresses.addAll(addresses)
        }.launchIn(viewModelScope + CoroutineLoggingHandler)
    }


    /**
     * A non-null address wins over deviceAddress. With neither set, this returns null and leaves
     * `wallet` null. The assignment to `wallet` is what lets the later mapNotNull step pass.
     */
    suspend fun fetchWallet(): WalletData? {
        return when {
            params.address != null -> {
                wallet = walletsRepository.getWallet(params.address!!)
                wallet
            }

            params.deviceAddress != null -> {
                val walletsCount = walletsRepository.getWalletsCount()
                val walletCardName = params.name ?: application.getString(
                    R.string.personalize_wallet_card_name_default
                )
                val deviceAddress = params.deviceAddress!!
                // Both the image and the colour use index 0, so every device wallet built here
                // gets the same cover.
                val randomWalletCover = WalletCover(
                    walletCoversProvider.getCoverImage(0),
                    walletCoversProvider.getCoverColor(0),
                    null
                )
                wallet = WalletData.createLedgerWallet(
                    walletCardName,
                    randomWalletCover,
                    walletsCount,
                    ledgerAddress = deviceAddress,
                )
                wallet
            }

            else -> null
        }
    }

    /**
     * Each index on the page becomes one concrete path. For example, page 2 gives indexes 8..11,
     * and a segment "n'" becomes "8'" through "11'".
     */
    private suspend fun deriveWalletModels(
        derivationState: DerivationModelState,
        wallet: WalletData
    ): List<DerivedWalletModel> {
        val pathIndexes = mutableMapOf<String, Int>()

        // Without an "n" segment only index 0 is derived, otherwise the current page of four
        val pages = if (
            derivationState.segmentValues.none { it.contains("n") }
        ) 0 until 1 else
            (derivationState.page * 4 until (derivationState.page + 1) * 4)

        for (index in pages) {
            var foxtrotIndex = 0
            val path = derivationState.derivationType.pathTemplate
                .toMutableList()
                .apply {
                    // fill the template's "f" placeholders with the entered segment values
                    forEachIndexed { i, pathSegment ->
                        if (pathSegment != "f") return@forEachIndexed
                        // "f" placeholders beyond segmentsCount keep the literal "f".
                        if (foxtrotIndex >= derivationState.segmentsCount) return@forEachIndexed
                        set(i, derivationState.segmentValues[foxtrotIndex++])
                    }
                    sortWith(PathSegmentComparator)
                }
                .joinToString("/")

            // Every "n" in the joined path is replaced, and the result is both the cache key and
            // the path sent for derivation.
            val key = path.replace("n", index.toString())
            pathIndexes[key] = index
        }
        val paths = pathIndexes.keys.toList()
        // Only paths missing from the cache are derived, and the use case is skipped when all of
        // them are cached.
        val derivedWallets = paths.filterNot(derivedWalletModels::containsKey).let {
            if (it.isEmpty()) emptyList() else deriveWalletsUseCase(wallet, it)
        }
        return pathIndexes.map { (key, index) ->
            derivedWalletModels[key] ?: run {
                // The use case must return a wallet for each requested path; first throws
                // NoSuchElementException otherwise.
                val derivedWallet = derivedWallets.first { it.path == key }
                DerivedWalletModel(
                    index = index,
                    name = "${wallet.name} #$index",
                    address = derivedWallet.address,
                    walletName = walletNames.value[derivedWallet.address],
                    path = derivedWallet.path,
                    isParentWallet = false,
                    isSelected = derivedWallet.address !in selectedWalletAddresses,
                    balance = null,
                    derivationType = derivationState.derivationType
                ).also { derivedWalletModels[key] = it }
            }
        }
    }

    /**
     * Indexes at or beyond segmentsCount are ignored. A blank entry becomes "n", and "'" becomes
     * "n'", so an empty field stands for the iterated index.
     */
    fun setSegmentValue(segmentIndex: Int, input: String) {
        if (segmentIndex >= derivationState.value.segmentsCount) return
        var value = input
        if (value.isBlank() || value == "'") value = "n$value"

        val segmentValues = derivationState.value.segmentValues.toMutableList()

        // Reconciliation the index between segments
        val doesSegmentHasFoxtrot = segmentValues.any { it.contains("n") }
        // Only one segment may hold "n". When the new value has one, every other "n" segment is
        // reset to "0" or "0'" (the hardened mark is kept), and an event tells the UI which field
        // to rewrite.
        if (value.contains("n") && doesSegmentHasFoxtrot) {
            segmentValues.forEachIndexed { index, segment ->
                if (!segment.contains("n")) return@forEachIndexed
                if (index == segmentIndex) return@forEachIndexed
                val reconciliationValue = if (segmentValues[index].contains("'")) "0'" else "0"
                segmentValues[index] = reconciliationValue
                events.value = Pair(index, segmentValues[index])
            }
        }

        segmentValues[segmentIndex] = value // update value
        // Any change of segment values goes back to the first page.
        derivationState.value = derivationState.value.copy(
            page = 0,
            segmentValues = segmentValues
        )
    }

    /**
     * Switching type resets to a single segment, which is "n'" when the type is hardened and "n"
     * otherwise. The event (0, "") clears the first field.
     */
    fun setDerivationType(derivationType: DerivationType) {
        val segmentsCount = 1
        derivationState.value = derivationState.value.copy(
            page = 0,
            segmentsCount = segmentsCount,
            derivationType = derivationType,
            segmentValues = listOf("n${if (derivationType.isHardened) "'" else ""}"),
        )
        events.value = Pair(0, "")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "request_derivation_type" ->
                setDerivationType(DerivationType.values()[result.getInt("derivation_type")])
        }
    }

}
