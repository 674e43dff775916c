package deeplink

import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.lifecycle.SeedBackupUriMapper
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation3.Directions
import app.navigation3.SeedBackupDirection
import app.navigation3.SendDirection
import app.navigation3.ToReceive
import app.navigation3.ToQuabeMexDirections
import app.send2.PaymentRequestService
import app.util4.CrashReporter
import app.wallets.main.ToWalletConnectDirections
import app.walletconnect.request.WalletConnectRepository
import app.walletconnect.request.WalletConnectSignSendUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.domain.send.api.model.PaymentRequest
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import popup.PopupMessageConfig

/**
 * Turns intents (app links, `wc:` pairing links, `ethereum:` and https send payment links) and
 * WalletConnect requests into navigation requests and messages, which MainActivityViewModel
 * collects.
 */
class NavigationHelper(
    val wc2Repository: WalletConnectRepository,
    val wc2SignSendUseCase: WalletConnectSignSendUseCase,
    private val paymentRequestService: PaymentRequestService,
) {

    /** Collects the OpenIntent events of the bus; owned and cancelled by MainActivityViewModel. */
    var handleIntentJob: Job? = null

    /** Collects the WalletConnect requests; owned and cancelled by MainActivityViewModel. */
    var navigationJob: Job? = null

    private val messages = MutableSharedFlow<PopupMessageConfig>(extraBufferCapacity = 4)
    val messageFlow: SharedFlow<PopupMessageConfig> = messages

    private val navigationRequests = MutableSharedFlow<Pair<NavDirections, NavOptions?>>(extraBufferCapacity = 8)
    val navigationRequestFlow: SharedFlow<Pair<NavDirections, NavOptions?>> = navigationRequests

    /** Tab (graph) ids to switch to; NavigationHelperCollector forwards SelectTab events here. */
    val navigationGraphIds = MutableSharedFlow<Int>(extraBufferCapacity = 4)
    val navigationGraphIdFlow: Flow<Int> = navigationGraphIds

    /**
     * The screen the next navigation request starts from; the view model switches to it first
     * when another one is shown.
     */
    private val destinationIds = MutableStateFlow<Int?>(null)
    val destinations: StateFlow<Int?> = destinationIds

    /** A payment request waiting for the user to pick the paying wallet. */
    private var pendingPaymentRequest: PaymentRequest? = null

    suspend fun handleIntent(intent: Intent) {
        val uri = intent.data ?: return
        try {
            when {
                // The connect screen pairs with the link itself and shows the session proposal.
                uri.scheme == WC_SCHEME -> navigate(R.id.walletsFragment, ToWalletConnectDirections(uri.toString()), null)
                uri.scheme == ETHEREUM_SCHEME -> handlePaymentRequest(uri)
                uri.scheme == HTTPS_SCHEME && uri.host == APP_HOST && uri.pathSegments.firstOrNull() == SEND ->
                    handlePaymentRequest(uri)
                isAppLink(uri) -> handleDeepLink(uri)
            }
        } catch (e: Exception) {
            // A malformed link is reported and dropped; the current screen stays.
            CrashReporter.logException(e)
            messages.emit(PopupMessageConfig(e.message ?: uri.toString()))
        }
    }

    /**
     * Continues a payment link once the wallet picker answered; a null address means the user
     * left the picker, which drops the link.
     */
    suspend fun onPaymentRequestWalletReceived(address: String?) {
        val request = pendingPaymentRequest ?: return
        pendingPaymentRequest = null
        address ?: return
        navigate(R.id.walletsFragment, SendDirection(SendFragmentParams(request)), null)
    }

    fun navigate(@IdRes fromResId: Int, directions: NavDirections, options: NavOptions?) {
        destinationIds.value = fromResId
        navigationRequests.tryEmit(directions to options)
    }

    /**
     * An unreadable link or a chain the app does not know throws, which handleIntent reports.
     */
    private suspend fun handlePaymentRequest(uri: Uri) {
        pendingPaymentRequest = paymentRequestService.createPaymentRequest(uri.toString())
        val pickerArgs = QuabeMexArguments(
            screen = AnalyticsEvent.Screen.Main,
            isPaymentDeeplinkRequest = true,
            resultRequestCode = PAYMENT_REQUEST_WALLET_RESULT,
        )
        navigate(R.id.walletsFragment, ToQuabeMexDirections(pickerArgs), null)
    }

    private fun handleDeepLink(uri: Uri) {
        // lanrerex://send?to=... names the screen in the host, https://APP_HOST/send?to=... in the
        // first path segment.
        val type = (if (uri.scheme == APP_SCHEME) uri.host else uri.pathSegments.firstOrNull()) ?: return
        val (mapper, directions) = appLinks[type]
            ?: throw IllegalArgumentException("Unsupported deeplink: $uri")
        navigate(R.id.walletsFragment, directions(mapper.map(uri)), null)
    }

    companion object {
        const val APP_SCHEME = "lanrerex"
        const val HTTPS_SCHEME = "https"

        /** The app's web domain (placeholder host); its links open the app like lanrerex:// ones. */
        const val APP_HOST = "wallet.example"
        const val WC_SCHEME = "wc"
        const val ETHEREUM_SCHEME = "ethereum"
        const val SEND = "send"
        const val PAYMENT_REQUEST_WALLET_RESULT = "payment_request_wallet_result"

        /**
         * App-link screens, each with the mapper that checks and cleans its arguments and the
         * screen's directions built from the cleaned link.
         */
        private val appLinks: Map<String, Pair<UriMapper, (Uri) -> NavDirections>> = mapOf(
            SEND to (RecipientUriTransformer() to { link ->
                SendDirection(SendFragmentParams(receiverAddress = link.getQueryParameter("to")))
            }),
            "receive" to (ReceiveLinkParser() to { link ->
                ToReceive(ReceiveRequestArguments(link.getQueryParameter("wallet")))
            }),
            "browser" to (LinkUriTransformer() to { link ->
                Directions.toWebView(
                    link.getQueryParameter("link") ?: throw IllegalArgumentException("Browser requires link as argument"),
                    fullscreen = link.getBooleanQueryParameter("fullscreen", false),
                )
            }),
            "seed_backup" to (SeedBackupUriMapper() to { link -> SeedBackupDirection(link.getQueryParameter("address")!!) }),
            "wallets" to (IdentityUriTransformer to { _ -> NavDirectionsImpl(R.id.toWallets) }),
        )

        fun isAppLink(uri: Uri): Boolean =
            uri.scheme == APP_SCHEME || (uri.scheme == HTTPS_SCHEME && uri.host == APP_HOST)
    }
}
