/*
 * Drives a wallet import screen. Text that is typed, pasted or scanned is classified once typing
 * pauses as an address, an ENS name, a private key or a seed phrase. The type is then checked
 * against the current mode and against wallets already held, resolved to candidate addresses and
 * screened for restriction. Input flows from inputFlow through the debounce in init into
 * onInputChange, which posts a type to importStatus and starts one lookup held in loadJob. A
 * single result goes straight to selectCandidate; several wait for the user. importType, inputText
 * and selectedEnsName are shared state that the lookups read and rewrite, and each new input
 * cancels the previous lookup.
 */
package app.wallet.importation

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.address.SaveTempDataUseCase
import app.base.BaseViewModel
import app.common.ext.addressFromMnemonic
import app.common.ext.addressFromPrivateKey
import settings2.CredentialsTypeUseCase
import usecase.GetByEnsDomainOrAddressUseCase
import usecase.RestrictedAddressUseCase
import usecase.WalletCredentialsChecker
import app.log2.AppLogger
import credentials.AddressType
import app.common.ext.readClipboardText
import app.nav.NavigationFactory
import app.navigation3.Directions
import keys.WalletKeyType
import android.content.Context
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import app.settings3.AppSettingsRepository
import app.util4.AddressUtils
import app.util4.SingleLiveEvent
import app.wallet.connection.WordItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.feature.add_new_wallet.api.nav.ImportWalletMode
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import wallet.core.jni.Mnemonic

/**
 * Hilt supplies every dependency; the saved-state handle is read only during construction, to get
 * the required "mode" argument.
 */
@HiltViewModel
class ImportWalletViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appSettingsRepository: AppSettingsRepository,
    private val application: Application,
    @JvmField internal val dataStore: NavigationFactory,
    @JvmField internal val credentialsTypeUseCase: CredentialsTypeUseCase,
    private val ensResolver: GetByEnsDomainOrAddressUseCase,
    internal val addressResolver: SaveTempDataUseCase,
    private val importedWalletChecker: WalletCredentialsChecker,
    private val addressWhitelistChecker: RestrictedAddressUseCase,
    @JvmField internal val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * One-shot value, set either from an accepted QR scan or from the clipboard.
     */
    val scanResult = SingleLiveEvent<CharSequence>()
    /**
     * Candidates from the latest lookup, or null when the resolver answers null. Each candidate is
     * marked with whether that lookup produced more than one.
     */
    @JvmField internal val addressCandidates = MutableLiveData<List<AddressCandidate>?>()
    val addressCandidatesView: LiveData<List<AddressCandidate>?> = addressCandidates

    private val selectedPosition = MutableLiveData<Int?>()
    val selectedPositionView: LiveData<Int?> = selectedPosition

    /**
     * ENS name tied to the chosen address. It is cleared on every new input and set again by
     * selectCandidate or by the ENS search.
     */
    internal var selectedEnsName: String? = null

    // The "mode" navigation argument is required and must not be null
    private val walletModeFlow: MutableStateFlow<ImportWalletMode> = MutableStateFlow(
        run {
            // Construction fails fast: a missing key throws, as does a mode type that is neither
            // Parcelable nor Serializable, or a stored null. So walletModeFlow never starts
            // without a mode.
            if (!savedStateHandle.contains("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ImportWalletMode::class.java) &&
                !Serializable::class.java.isAssignableFrom(ImportWalletMode::class.java)
            ) {
                throw UnsupportedOperationException(
                    ImportWalletMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<ImportWalletMode>("mode")
                ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
    )
    val walletModeState: LiveData<ImportWalletMode> = walletModeFlow.asLiveData().distinctUntilChanged()

    /**
     * LiveData mirror of importType. onInputChange and selectCandidate write both together.
     */
    @JvmField val importStatus = MutableLiveData(AddressType.NO_INFO)

    /** The typed text (the screen's field), classified once typing pauses. */
    val inputFlow = MutableStateFlow("")

    /**
     * The current lookup or restriction check. onInputChange cancels it, so a slow result for old
     * text cannot overwrite the state for new text.
     */
    private var loadJob: Job? = null

    private val wordList = MutableLiveData<List<WordItem>>()
    /**
     * Words of unrecognized input that fail the mnemonic word check, with their offsets. The list
     * is empty for every recognized type.
     */
    val wordListState: LiveData<List<WordItem>> = wordList.distinctUntilChanged()

    @JvmField internal val restrictionEvent = MutableLiveData<ImageBuilder?>()
    val restrictionEvents = restrictionEvent

    /**
     * Normalized credential for the current input, or the resolved address once selectCandidate
     * has run. It is empty when the input was not recognized.
     */
    @JvmField internal var inputText = ""
    internal var importType = AddressType.NO_INFO
    /**
     * Set to false when a scan fills the field, and back to true when later input is not
     * recognized.
     */
    internal var isEditable = true

    init {
        // onInputChange runs only after 200 ms without a keystroke, and only when the text differs
        // from the last text classified. The pipeline lives as long as viewModelScope.
        @Suppress("UNCHECKED_CAST")
        inputFlow
            // Each keystroke clears the last classification, its candidates and its restriction.
            .onEach(ImportWalletViewModelInit(this, null) as suspend (String) -> Unit)
            .debounce(200L)
            .distinctUntilChanged()
            .onEach(::onInputChange)
            .launchIn(viewModelScope)
    }


    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "import_scanner_request" -> {
                // Both bundle entries are cast directly, so a missing or differently typed entry
                // throws here.
                val scannedResult = result["qr_result"] as String
                val inputType = result["qr_result_type"] as ScanQrParserType
                // Only addresses, private keys and seed phrases are taken from the scanner; any
                // other parsed type is dropped without effect.
                if (inputType == ScanQrParserType.ETHEREUM_ADDRESS ||
                    inputType == ScanQrParserType.PRIVATE_KEY ||
                    inputType == ScanQrParserType.SEED_WORD
                ) {
                    isEditable = false
                    scanResult.value = scannedResult
                }
            }

            "watch_only_info_request" -> {
                val button = result.getString("button_clicked")
                // The main button goes on to personalization. The additional button switches to
                // key or seed import and clears the field, so the next classification uses the new
                // mode.
                if (button == "main_button_result") {
                    launchJob { navigateToPersonalizeWallet() }
                } else if (button == "additional_button_result") {
                    walletModeFlow.value = ImportWalletMode.PRIVATE_OR_SEED
                    inputFlow.value = ""
                }
            }

        }
    }

    /** The import button: goes on with the typed credentials (ImportWalletViewModelOnImportClicked). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun importWallet(text: String, hasCandidates: Boolean) {
        launchJob(Dispatchers.Main, block = ImportWalletViewModelOnImportClicked(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The paste button: the clipboard's text goes into the field. */
    fun pasteFromClipboard(context: Context) {
        // A null clipboard read changes nothing. Unlike a scan, a paste leaves isEditable as it
        // is.
        context.readClipboardText(false)?.let { scanResult.value = it }
    }

    /** The scan button: the QR scanner for what the mode takes; its read comes back as "import_scanner_request". */
    fun scanQR() {
        // Watch-only mode scans for addresses only, while key-or-seed mode accepts private keys
        // and seed phrases. onFragmentResult later admits the same types.
        val types = when (walletModeFlow.value) {
            ImportWalletMode.WATCH_ONLY -> arrayOf(ScanQrParserType.ETHEREUM_ADDRESS)
            ImportWalletMode.PRIVATE_OR_SEED -> arrayOf(ScanQrParserType.PRIVATE_KEY, ScanQrParserType.SEED_WORD)
        }
        navigate(
            Directions.scanQr(
                "import_scanner_request", appSettingsRepository.getNetworkConfig().chainId, types,
                AnalyticsEvent.Screen.WalletImport, ScannerWarningMessage.IMPORT_WARNINGS,
            ),
        )
    }

    /** A candidate's service page or the screening help, in the browser. */
    fun openLink(link: String?) {
        // A null link is ignored.
        link?.let { navigate(dataStore.createBrowserScreen(it)) }
    }

    /** What the screen tells when it shows a restricted address (onAddressRestricted). */
    val preferencesReader: ImportWalletViewModel get() = this

    /** A restricted address shown: nothing in the app keeps or reports it. */
    fun onAddressRestricted() = Unit

    override fun hasNetworkState(): Boolean {
        // Every call posts an empty "backPressed" result and answers false.
        sendEmptyResult("backPressed")
        return false
    }

    /**
     * Reverse lookup of ENS names for an address. A single name is selected at once, and several
     * are left for the user to pick. No names, or a null answer, go straight to the restriction
     * check for the address itself. Example: one name gives hasMoreThanOne false and
     * selectCandidate runs; three names post three candidates and stop.
     */
    private fun loadEnsByAddress(text: String, type: AddressType) {
        loadJob = launchJob(Dispatchers.Main) {
            val resolvedEns = ensResolver.getEnsDomains(text)
            val hasMoreThanOne = resolvedEns != null && resolvedEns.size > 1
            val result = resolvedEns?.map { AddressCandidate(it, hasMoreThanOne) }
            addressCandidates.value = result
            if (!hasMoreThanOne) {
                val item = result?.firstOrNull()
                if (item != null) {
                    selectCandidate(item)
                } else {
                    checkAddressWhite(text, type)
                }
            }
        }
    }

    /**
     * Screens one address as loadJob, so newer input cancels it. PRIVATE_KEY and MNEMONIC types
     * are checked with WalletKeyType.Private, and all other types with Public.
     */
    fun checkAddressWhite(address: String?, type: AddressType) {
        if (address == null) return
        loadJob = launchJob(Dispatchers.Main) {
        val isAllowed = addressWhitelistChecker.isRestrictedAddress(
            address,
            if (
                type == AddressType.PRIVATE_KEY ||
                type == AddressType.MNEMONIC
            ) {
                WalletKeyType.Private
            } else WalletKeyType.Public
        )
        // A false answer posts WHITE and ends the check. Otherwise the pass is tracked, and the
        // event posted follows the field importType rather than the type argument, so any other
        // type posts nothing.
        if (!isAllowed) {
            restrictionEvent.value = ImageBuilder.WHITE
            return@launchJob
        }

        analytics.track(AnalyticsEvent.AddressCheckPassed)

        when (importType) {
            AddressType.PRIVATE_KEY -> restrictionEvent.value = ImageBuilder.RESTRICTED_PRIVATE_KEY

            AddressType.MNEMONIC -> restrictionEvent.value = ImageBuilder.RESTRICTED_MNEMONIC

            AddressType.ETHEREUM_ADDRESS -> {
                restrictionEvent.value = ImageBuilder.RESTRICTED_ETHEREUM_ADDRESS
            }

            else -> Unit
        }
        }
    }

    /**
     * Turns a candidate or the current input into an address according to importType. Any other
     * type returns without effect.
     */
    fun selectCandidate(candidate: AddressCandidate) {
        val address = when (importType) {
            AddressType.ENS -> candidate.address
            AddressType.ETHEREUM_ADDRESS -> inputText
            AddressType.PRIVATE_KEY -> addressFromPrivateKey(inputText)
            AddressType.MNEMONIC -> addressFromMnemonic(inputText)
            else -> null
        }
        if (address == null) return
        // For keys and seed phrases, only the derived address is screened, passed as
        // ETHEREUM_ADDRESS so the public check applies, and importType keeps its value.
        if (importType == AddressType.PRIVATE_KEY || importType == AddressType.MNEMONIC) {
            checkAddressWhite(address, AddressType.ETHEREUM_ADDRESS)
        } else {
            // For ENS names and plain addresses, an address already held becomes
            // INVALID_ALREADY_IMPORTED and stops here. Otherwise the resolved address replaces
            // inputText and the type becomes ETHEREUM_ADDRESS. Example: a typed ENS name ends as
            // its address, with the name kept in selectedEnsName.
            if (importedWalletChecker.isCredentialOwned(address, AddressType.ETHEREUM_ADDRESS)) {
                importType = AddressType.INVALID_ALREADY_IMPORTED
                importStatus.value = importType
                return
            }
            inputText = address
            selectedEnsName = candidate.ensName
            importType = AddressType.ETHEREUM_ADDRESS
            importStatus.value = AddressType.ETHEREUM_ADDRESS
            checkAddressWhite(address, AddressType.ETHEREUM_ADDRESS)
        }
    }

    /**
     * Classifies one debounced input and resets per-input state. A classifier exception is logged
     * and treated as NO_INFO.
     */
    private fun onInputChange(input: String) {
        val addressType = try {
            credentialsTypeUseCase.invoke(input)
        } catch (e: Exception) {
            AppLogger.e(e, "update state error")
            AddressType.NO_INFO
        }

        // A type outside the current mode becomes that mode's mismatch error; a type that fits is
        // then checked against held wallets. Example: a seed phrase in watch-only mode yields
        // INVALID_PRIVATE_ON_PUBLIC_MODE and skips the ownership check. NO_INFO passes through
        // untouched.
        val updatedType = if (addressType != AddressType.NO_INFO) {
            when (walletModeFlow.value) {
                ImportWalletMode.WATCH_ONLY -> {
                    if (
                        addressType == AddressType.ETHEREUM_ADDRESS ||
                        addressType == AddressType.ENS
                    ) {
                        addressType
                    } else {
                        AddressType.INVALID_PRIVATE_ON_PUBLIC_MODE
                    }
                }

                ImportWalletMode.PRIVATE_OR_SEED -> {
                    if (
                        addressType == AddressType.PRIVATE_KEY ||
                        addressType == AddressType.MNEMONIC
                    ) {
                        addressType
                    } else {
                        AddressType.INVALID_PUBLIC_ON_PRIVATE_MODE
                    }
                }

            }.let { type ->
                if (type != AddressType.INVALID_PUBLIC_ON_PRIVATE_MODE &&
                    type != AddressType.INVALID_PRIVATE_ON_PUBLIC_MODE &&
                    importedWalletChecker.isCredentialOwned(input, type)
                ) {
                    AddressType.INVALID_ALREADY_IMPORTED
                } else {
                    type
                }
            }
        } else {
            addressType
        }

        // Recognized input is stored normalized for the lookups. Anything else clears inputText
        // and makes the field editable again.
        if (updatedType.isRecognized()) {
            inputText = AddressUtils.normalizeCredentials(input)
        } else {
            inputText = ""
            isEditable = true
        }

        selectedEnsName = null
        loadJob?.cancel()

        val output = mutableListOf<WordItem>()
        when (updatedType) {
            AddressType.ENS -> {
                // ENS names are searched forward. Candidates are posted even when the result is
                // empty or null, and exactly one candidate is selected at once. selectedEnsName is
                // then set to the typed text, which overrides what selectCandidate stored.
                loadJob = launchJob(Dispatchers.Main) {
                    val resolvedEns = ensResolver.searchAddresses(input)
                    val hasMoreThanOne = resolvedEns != null &&
                        resolvedEns.size > 1
                    val result = resolvedEns?.map {
                        AddressCandidate(it, hasMoreThanOne)
                    }
                    if (!result.isNullOrEmpty()) {
                        analytics.track(AnalyticsEvent.AddressListLoaded)
                    }
                    addressCandidates.value = result
                    if (!hasMoreThanOne) {
                        val item = result?.firstOrNull()
                        if (item != null) {
                            selectCandidate(item)
                        }
                    }
                    selectedEnsName = input
                }
            }

            AddressType.ETHEREUM_ADDRESS -> {
                loadEnsByAddress(input, updatedType)
            }

            AddressType.PRIVATE_KEY -> {
                // Keys and seed phrases are reduced to their address first, working from the
                // normalized inputText rather than the raw input.
                loadEnsByAddress(addressFromPrivateKey(inputText), updatedType)
            }

            AddressType.MNEMONIC -> {
                loadEnsByAddress(addressFromMnemonic(inputText), updatedType)
            }

            else -> {
                // Every other type, including the mismatch and already-imported errors, is split
                // on single spaces. Each word gets its start offset and the offset just past it,
                // and only words that fail Mnemonic.isValidWord are kept. Example: "ab cde f"
                // gives offsets 0–2, 3–6 and 7–8, because the index advances by the word length
                // plus one for the space.
                var index = 0
                val list = input.split(" ").map {
                    var isValid = Mnemonic.isValidWord(it)
                    val item = WordItem(index, isValid, index + it.length)
                    index += it.length + 1
                    item
                }.filter { !it.isValid }
                output.addAll(list)
            }
        }
        // The word list is posted on every call, and it stays empty for the four lookup branches.
        // importType changes only after the lookup has been launched.
        wordList.value = output
        importType = updatedType
        importStatus.value = updatedType
    }
}
