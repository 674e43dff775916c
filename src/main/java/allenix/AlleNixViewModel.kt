package allenix

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.ContextUtils
import app.log2.AppLogger
import app.navigation2.TelviDorNavigator
import app.navigation3.Directions
import app.network.ChainLookup
import app.orders.ui.DividerItem
import app.telvidor.DomainScamCheckUseCase
import app.scan.result.ErrorDomainResult
import app.scan.result.ErrorTxResult
import app.scan.result.TelviDorReport
import app.scan.result.ScanResult
import app.scan.result.TokenStatus
import app.util4.CoroutineScopes
import app.wallet.FeeRepository
import app.walletconnect.request.WalletConnectRepository
import app.walletconnect.request.allNamespaces
import app.walletconnect.request.isValidNamespaces
import app.walletconnect2.WcConnectHeaderItem
import derivation.WalletConnectEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.model.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import ui.cells.DangerStatusMessageCell
import ui.cells.DappInfoCell
import ui.cells.ListItem
import ui.cells.SettingsItem
import ui.cells.StatusAction
import ui.cells.StatusMessageCell
import ui.cells.TextListItem
import ui.cells.WalletCellItem
import java.net.URL

class AlleNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val wc2Repository: WalletConnectRepository,
    private val walletRepository: FeeRepository,
    private val verifier: DomainScamCheckUseCase,
    private val threatDetector: TelviDorNavigator,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {
    var pairingTopic: String? = null

    private val wcUri: String? =
        if (savedStateHandle.contains("wcString")) savedStateHandle["wcString"] else null

    /**
     * -1 marks that no back-stack destination was passed.
     */
    private val popBackStackTo: Int = savedStateHandle.get<Int>("popBackStackTo") ?: -1

    private var verificationResult: ScanResult? = null
    private val uiState = MutableLiveData<WcConnectState>(WcConnectStateInitial)
    val uiStateView: LiveData<WcConnectState> = uiState

    private var sessionHandled = false

    init {
        // The repository is initialized before subscribing to events and before pairing, so a
        // proposal produced by pair is observed.
        wc2Repository.initialize()
        wc2Repository.events()
            .map { event ->
                if (event is WalletConnectEvent.SessionConnectRequest) {
                    buildContent(event)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(
                viewModelScope + CoroutineScopes.exceptionHandler
            )

        walletRepository.observeSelectedWallet()
            .filterNotNull()
            .onEach { wallet ->
                val state = uiState.value as? WcAlleNixState ?: return@onEach
                // Only an already built approve screen is refreshed; before the proposal arrives
                // the state is not WcAlleNixState and the wallet change is dropped, since
                // buildContent reads the selected wallet itself.
                uiState.postValue(
                    state.copy(
                        recyclerItems = state.recyclerItems.map { item ->
                            if (item is WalletCellItem) item.copy(wallet = wallet) else item
                        }
                    )
                )
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        initConnection()
    }

    /**
     * Returning true after navigating to the wallets screen reports that this view model handled
     * the network-state change.
     */
    override fun hasNetworkState(): Boolean {
        navigate(Directions.toWalletsDefault())
        return true
    }

    private fun initConnection() {
        // Anything that is blank or lacks "relay" is not paired at all; the screen just closes.
        if (!wcUri.isNullOrBlank() && wcUri.contains("relay")) {
            launchJob { wc2Repository.pair(wcUri) }
        } else {
            navigateBack()
        }
    }

    private suspend fun buildContent(proposal: WalletConnectEvent.SessionConnectRequest) {
        // Without a selected wallet no state is posted and the screen stays in its initial state.
        val wallet = walletRepository.getSelectedWallet() ?: return

        val items = mutableListOf<ListItem>()

        val allNamespaces = proposal.sessionProposal.isValidNamespaces()

        val networks: List<Image> = if (allNamespaces) {
            buildList {
                proposal.sessionProposal.allNamespaces()
                    .forEach { networkName ->
                        // Chain ids look like "namespace:reference"
                        ChainLookup.fromChainId(networkName?.split(":")?.getOrNull(1)?.toIntOrNull())
                            ?.let { network ->
                                add(network.iconRes)
                            }

                    }
            }.map { Image.ofDrawableRes(it) }
        } else {
            emptyList()
        }

        items.add(SettingsItem(application.getString(R.string.title_wc_connect)))

        val telviDorResult = verifier.checkDomain(proposal.sessionProposal.url)
        verificationResult = telviDorResult

        val isMalicious = telviDorResult is TelviDorReport &&
                telviDorResult.status == TokenStatus.MALICIOUS
        // When the proposal URL cannot be parsed, the raw string is shown so the row is never
        // empty.
        val domainName = runCatching { URL(proposal.sessionProposal.url).host }.getOrNull()
            ?: proposal.sessionProposal.url

        if (isMalicious) {
            analytics.track(AnalyticsEvent.WcDomainMalicious(proposal.sessionProposal.url))
        }

        items.add(
            DappInfoCell(
                title = application.getString(R.string.text_wc_header_title_to_dapp),
                originValue = domainName,
                iconUrl = Image.ofUrl(proposal.sessionProposal.icons.firstOrNull().toString()),
                tint = if (isMalicious) {
                    io.lanrerex.android.R.attr.text_icons_error
                } else {
                    io.lanrerex.android.R.attr.text_icons_main
                },
            )

        )

        // Benign reports and transaction errors show no extra row; a failed domain check shows a
        // plain notice instead of a threat count.
        val threatCell: StatusMessageCell? = when (telviDorResult) {
            is TelviDorReport -> {
                if (telviDorResult.status == TokenStatus.BENIGN) {
                    null
                } else {
                    val threatCount = telviDorResult.items.size
                    DangerStatusMessageCell(
                        application.resources.getQuantityString(
                            R.plurals.text_comfirn_threat_count,
                            threatCount,
                            threatCount,
                        ),
                        StatusAction(0, null, application.getString(R.string.action_show)),
                    )
                }
            }
            ErrorTxResult -> null
            ErrorDomainResult ->
                TextListItem(
                    application.getString(R.string.text_wc_domain_verification_failed),
                    null,
                )

        }
        threatCell?.also(items::add)

        val proposalSession = proposal.sessionProposal

        items.add(
            WcConnectHeaderItem(
                icon = Image.ofUrls(proposalSession.icons.firstOrNull().toString(), null),
                title = application.getString(R.string.msg_wc_request, proposalSession.name),
                networks = networks,
                // A namespace without explicit chains counts as its own key
                networksCount = (proposalSession.requiredNamespaces.entries + proposalSession.optionalNamespaces.entries)
                    .map { (key, namespace) -> namespace.chains ?: listOf(key) }
                    .flatten()
                    .toSet()
                    .size,
            )
        )

        if (!proposalSession.isValidNamespaces()) {
            items.add(
                TextListItem(
                    application.getString(R.string.msg_wc_switch_network_not_supported),
                    null,
                )
            )
        }

        items.add(DividerItem(topMarginDp = ContextUtils.dimension(application, R.dimen.space_16).toInt()))
        items.add(
            WalletCellItem(
                wallet = wallet,
                chainName = "",
                isDetailVisible = true,
                walletNavigator = null,
                arrow = ContextUtils.tintedDrawable(
                    application,
                    R.drawable.ic_chevron_right_16,
                    ContextUtils.colorFromAttr(application, io.lanrerex.android.R.attr.text_icons_main),
                ),
            )
        )

        uiState.postValue(
            WcAlleNixState(
                verificationResult = telviDorResult,
                recyclerItems = items,
                isValidName = allNamespaces,
                isPaired = false
            )
        )
    }

    fun onConnectClicked() {
        val existing = uiStateView.value as? WcAlleNixState ?: return
        // isPaired flips before the proposal lookup, so the screen reflects the tap even if no
        // proposal is found and the job returns early.
        uiState.postValue(existing.copy(isPaired = true))

        launchJob {
            AppLogger.log("on session proposal wc connect button clicked")

            // A null pairingTopic or an expired proposal ends the job silently, leaving the
            // session neither approved nor rejected.
            val proposal = wc2Repository
                .getSessionProposal(pairingTopic)
                ?: return@launchJob

            wc2Repository
                .approveSession(proposal) {
                    launchJob {
                        delay(500)
                        // The delay gives a competing path time to set sessionHandled first; if it
                        // has already run, finishApproval is skipped so navigation and the URL
                        // open happen at most once.
                        if (!sessionHandled) {
                            finishApproval(localUri = null, networkUrl = it)
                        }
                    }
                }
        }
    }

    private fun finishApproval(localUri: String?, networkUrl: String) {
        // Set before any navigation so a later delayed callback sees the flag and does nothing.
        sessionHandled = true

        val session = wc2Repository.getActiveSession(
            pairingTopic ?: "",
        )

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
                                // Matching by name ignoring case lets a report status map to the
                                // analytics enum; a status with no same-named entry falls back to
                                // Unverified, as does a result that is not a report.
                                it.name.equals(
                                    other = valueToFind,
                                    ignoreCase = true,
                                )
                            }
                    }
                    ?: AnalyticsEvent.DomainStatus.Unverified,
            )
        )

        if (localUri != null) {
            navigate(ScanSessionDirections.toWcMyConnections(popBackStackTo, localUri, false))
        } else {
            navigateBack()
        }
        openUrl(networkUrl)
    }

    private fun openUrl(url: String) {
        // Both parsing and starting the activity are wrapped, so a bad URL or a missing handler is
        // ignored. NEW_TASK is required because the activity is started from the application
        // context.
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

    fun onRejectClicked() {
        launchJob {
            val proposal = wc2Repository
                .getSessionProposal(pairingTopic)
                ?: return@launchJob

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
                                    // Same case-insensitive mapping as on approval, so both events
                                    // report the domain status the same way.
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
