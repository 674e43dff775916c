/*
 * Runs a WalletConnect session-proposal screen. On creation it pairs with the URI passed in saved
 * state. buildContent turns a proposal into header, network and wallet items plus a domain-check
 * result, and posts them to uiState. Connect approves the stored proposal, and a delayed callback
 * then calls finishApproval, which records analytics, navigates and opens the returned URL; reject
 * declines the proposal and records analytics. A collector on the current wallet replaces the
 * wallet row of a proposal state that is already built, and pairingTopic is the key that every
 * proposal and session lookup uses.
 */
package allenix

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.log2.AppLogger
import app.navigation3.Directions
import app.network.NetworkConfig
import app.telvidor.DomainScamCheckUseCase
import app.scan.result.ErrorDomainResult
import app.scan.result.ErrorTxResult
import app.scan.result.TelviDorReport
import app.scan.result.SecurityScanResult
import app.scan.result.TokenStatus
import app.util4.CoroutineScopes
import app.settings3.AppSettingsRepository
import app.walletconnect.request.SessionNamespaceUtils.collectChains
import app.walletconnect.request.SessionNamespaceUtils.isValidNamespaces
import app.walletconnect.request.WalletConnectRepository
import app.wallets.main.ToWalletConnectStatusDirections
import app.walletconnect2.PeerInfoHeaderItem
import app.walletconnect2.WcConnectHeaderItem
import app.walletconnect2.WcStatusWalletItem
import derivation.WalletConnectEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import wallets.WalletsRepository
import java.net.URL

/**
 * Screen state lives in uiState, while sessionHandled, verificationResult and pairingTopic carry
 * data between the build, approve and reject steps.
 */
class AlleNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val wc2Repository: WalletConnectRepository,
    private val walletRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val verifier: DomainScamCheckUseCase,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * This is the lookup key for getSessionProposal and getActiveSession; finishApproval passes an
     * empty string when it is null.
     */
    var pairingTopic: String? = null

    /**
     * The value comes from the "wcString" argument and is null when that argument is absent.
     */
    private val wcUri: String? =
        if (savedStateHandle.contains("wcString")) savedStateHandle["wcString"] else null

    /**
     * Defaults to -1 when the argument is missing, and is only forwarded to the status screen's
     * directions in finishApproval.
     */
    private val popBackStackTo: Int = savedStateHandle.get<Int>("popBackStackTo") ?: -1

    /**
     * Stored by buildContent so that approve and reject analytics can report the domain status; if
     * it stays null, or is not a TelviDorReport, the status is reported as Unverified.
     */
    private var verificationResult: SecurityScanResult? = null
    internal val uiState = MutableLiveData<WcConnectState>(WcConnectStateInitial.INSTANCE)
    val uiStateView: LiveData<WcConnectState> = uiState

    /**
     * Set by finishApproval; the delayed approve callback checks it, so finishApproval is not
     * called a second time once it has already run.
     */
    private var sessionHandled = false

    init {
        // Initialization comes before the event flow is collected and before pairing starts.
        wc2Repository.initialize()
        // Collected in viewModelScope, so collection ends when the view model is cleared; the
        // scope's exception handler receives errors from the flow.
        MappedProposalFlow(wc2Repository.events(), this)
            .flowOn(Dispatchers.IO)
            .launchIn(
                viewModelScope + CoroutineScopes.exceptionHandler
            )

        appSettingsRepository.currentWalletAddressFlow
            .filterNotNull()
            .mapNotNull { walletRepository.getWallet(it) }
            .onEach { wallet ->
                val state = uiState.value as? WcConnectStateConnectProposal ?: return@onEach
                // Only an already built approve screen is refreshed; before the proposal arrives
                // the state is not WcConnectStateConnectProposal and the wallet change is dropped, since
                // buildContent reads the selected wallet itself.
                uiState.postValue(
                    state.copy(
                        items = state.items.map { item ->
                            if (item is WcStatusWalletItem) walletItem(wallet) else item
                        }
                    )
                )
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // Called last, so both collectors are already launched when pairing begins.
        initConnection()
    }

    /**
     * Always navigates to the default wallets screen and returns true, without checking anything.
     */
    override fun hasNetworkState(): Boolean {
        navigate(Directions.toWalletsDefault())
        return true
    }

    internal fun initConnection() {
        // Only a non-blank URI containing "relay" is paired; a null, blank or other URI closes the
        // screen at once.
        if (!wcUri.isNullOrBlank() && wcUri.contains("relay")) {
            launchJob { wc2Repository.pair(wcUri) }
        } else {
            navigateBack()
        }
    }

    /**
     * If no wallet is selected or the address resolves to no wallet, it returns without posting,
     * so the state stays unchanged.
     */
    internal suspend fun buildContent(proposal: WalletConnectEvent.SessionConnectRequest) {
        val wallet = appSettingsRepository.currentWalletAddressFlow.value
            ?.let { walletRepository.getWallet(it) } ?: return

        val items = mutableListOf<Any>()

        val allNamespaces = proposal.sessionProposal.isValidNamespaces()

        // Icons are listed only when all namespaces are valid. The numeric part after ':' is
        // looked up: "eip155:137" looks up 137, while "solana:abc" passes null and adds nothing.
        val networks: List<Image> = if (allNamespaces) {
            buildList {
                proposal.sessionProposal.collectChains()
                    .forEach { networkName ->
                        // Chain ids look like "namespace:reference"
                        NetworkConfig.findChain(networkName.split(":").getOrNull(1)?.toIntOrNull())
                            ?.let { network ->
                                add(network.iconRes)
                            }

                    }
            }.map { Image.ofDrawableRes(it) }
        } else {
            emptyList()
        }

        // Any result is stored and posted, including error results.
        val telviDorResult = verifier.checkDomain(proposal.sessionProposal.url)
        verificationResult = telviDorResult

        // Only a TelviDorReport with MALICIOUS status counts as malicious; error results do not.
        val isMalicious = telviDorResult is TelviDorReport &&
                telviDorResult.status == TokenStatus.MALICIOUS
        // A URL without a scheme fails to parse, and then the whole url string is shown instead of
        // a host.
        val domainName = runCatching { URL(proposal.sessionProposal.url).host }.getOrNull()
            ?: proposal.sessionProposal.url

        if (isMalicious) {
            analytics.track(AnalyticsEvent.WcDomainMalicious(proposal.sessionProposal.url))
        }

        items.add(
            PeerInfoHeaderItem(
                description = application.getString(R.string.text_wc_header_title_to_dapp) + "\n" + domainName,
                icon = Image.ofUrl(proposal.sessionProposal.icons.firstOrNull()?.toString()),
            )
        )

        // The threat count, the failed domain check and the unsupported-namespace notices have no
        // list cell in the build yet (ui.cells status cells): a malicious domain still swaps the
        // connect button for the hold-to-proceed one on the screen.

        val proposalSession = proposal.sessionProposal

        // The network count takes each namespace's chains, or the namespace key if it has none.
        // Required eip155 [eip155:1, eip155:137] plus optional eip155 [eip155:1] gives 2, and an
        // optional "solana" with null chains raises it to 3.
        items.add(
            WcConnectHeaderItem(
                icon = Image.ofUrls(proposalSession.icons.firstOrNull()?.toString(), null),
                description = application.getString(R.string.msg_wc_request, proposalSession.name),
                supportedNetworks = networks,
                // A namespace without explicit chains counts as its own key
                allProposedNetworkSize = (proposalSession.requiredNamespaces.entries + proposalSession.optionalNamespaces.entries)
                    .map { (key, namespace) -> namespace.chains ?: listOf(key) }
                    .flatten()
                    .toSet()
                    .size,
            )
        )

        // The wallet row goes last; the wallet collector in init finds it by type, not by
        // position.
        items.add(walletItem(wallet))

        // postValue is used because this may run off the main thread.
        uiState.postValue(
            WcConnectStateConnectProposal(
                verificationDomainStatus = telviDorResult,
                items = items,
                isNetworkSupported = allNamespaces,
                connectingInProgress = false
            )
        )
    }

    /**
     * Both buildContent and the wallet refresh use this, so the two rows are built the same way.
     */
    private fun walletItem(wallet: WalletData) =
        WcStatusWalletItem(wallet.cover, wallet.name, wallet.shortenedAddress)

    /**
     * Does nothing unless the screen already shows a built proposal.
     */
    fun onConnectClicked() {
        val existing = uiStateView.value as? WcConnectStateConnectProposal ?: return
        // connectingInProgress flips before the proposal lookup, so the screen reflects the tap even
        // if no proposal is found and the job returns early.
        uiState.postValue(existing.copy(connectingInProgress = true))

        launchJob {
            AppLogger.log("on session proposal wc connect button clicked")

            // If no proposal is found, connectingInProgress stays true.
            val proposal = wc2Repository
                .getSessionProposal(pairingTopic)
                ?: return@launchJob

            // The callback receives a URL. After 500 ms it calls finishApproval with no local URI,
            // unless finishApproval has already run.
            wc2Repository
                .approveSession(proposal) {
                    launchJob {
                        delay(500)
                        if (!sessionHandled) {
                            finishApproval(localUri = null, networkUrl = it)
                        }
                    }
                }
        }
    }

    /**
     * Marks the session as handled before any other step, so a delayed callback that arrives later
     * does nothing.
     */
    internal fun finishApproval(localUri: String?, networkUrl: String?) {
        sessionHandled = true

        val session = wc2Repository.getActiveSession(
            pairingTopic ?: "",
        )

        // The report status is matched to a DomainStatus entry by name, ignoring case; for
        // example, MALICIOUS picks an entry named Malicious if there is one, and otherwise falls
        // back to Unverified.
        analytics.track(
            AnalyticsEvent.WcConnectApproved(
                session?.metaData?.url,
                (verificationResult as? TelviDorReport)
                    ?.status
                    ?.name
                    ?.let { valueToFind ->
                        AnalyticsEvent.DomainStatus
                            .entries
                            .firstOrNull {
                                it.name.equals(
                                    other = valueToFind,
                                    ignoreCase = true,
                                )
                            }
                    }
                    ?: AnalyticsEvent.DomainStatus.Unverified,
            )
        )

        // A local URI opens the status screen with popBackStackTo; without one the screen only
        // closes.
        if (localUri != null) {
            navigate(ToWalletConnectStatusDirections(popBackStackTo, localUri, false))
        } else {
            navigateBack()
        }
        // Runs after navigation; a null URL does nothing.
        openUrl(networkUrl)
    }

    /**
     * Parsing or start failures, for example no app able to handle the URI, are swallowed.
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity.
     */
    private fun openUrl(url: String?) {
        url ?: return
        runCatching { Uri.parse(url) }
            .getOrNull()
            ?.let { uri ->
                runCatching {
                    application.startActivity(
                        Intent(Intent.ACTION_VIEW, uri)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
    }

    /**
     * Rejecting runs in a launched job, because reject suspends.
     */
    fun onRejectClicked() {
        launchJob { reject() }
    }

    /** The holder of a threat report proceeds past the hold-to-proceed button as by connect. */
    fun onProceed() = onConnectClicked()

    /** An auth request is not a session proposal: this screen closes; the app's request handling takes it. */
    fun onAuthSignRequest() = closeScreen()

    fun closeScreen() = navigateBack()

    /**
     * The `return` inside run leaves reject itself, so a missing proposal skips both the rejection
     * and the analytics. The analytics event uses the proposal's url and the same status lookup as
     * finishApproval.
     */
    suspend fun reject() {
        run {
            val proposal = wc2Repository
                .getSessionProposal(pairingTopic)
                ?: return

            wc2Repository
                .rejectSession(proposal) { openUrl(it) }

            analytics.track(
                AnalyticsEvent.WcConnectRejected(
                    proposal.url,
                    (verificationResult as? TelviDorReport)
                        ?.status
                        ?.name
                        ?.let { valueToFind ->
                            AnalyticsEvent.DomainStatus
                                .entries
                                .firstOrNull {
                                    it.name.equals(
                                        other = valueToFind,
                                        ignoreCase = true,
                                    )
                                }
                        }
                        ?: AnalyticsEvent.DomainStatus.Unverified,
                )
            )
        }

    }
}
