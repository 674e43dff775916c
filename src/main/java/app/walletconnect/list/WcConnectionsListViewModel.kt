/*
 * Backs a list of WalletConnect sessions for one wallet address taken from the saved navigation
 * arguments. show loads the sessions from the repository, maps each to a list item and publishes
 * the list through connections. Adding a connection opens the QR scanner under a request key. The
 * scanner's result comes back through onFragmentResult, which forwards the scanned text to the
 * WalletConnect screen.
 */
package app.walletconnect.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import app.walletconnect.WcConnectionItem
import app.walletconnect.connection.WalletConnectionItemMapper
import app.walletconnect.request.WalletConnectRepository
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.analytics.AnalyticsEvent
import app.navigation3.Directions
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import kotlinx.coroutines.CoroutineScope

class WcConnectionsListViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val wc2Repository: WalletConnectRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val wcConnectionItemMapper: WalletConnectionItemMapper,
    @JvmField val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Read once at construction. A missing key and a null value throw separate
     * IllegalArgumentExceptions, so the view model cannot exist without an address.
     */
    @JvmField
    val walletAddress: String = run {
        if (!savedStateHandle.contains("walletAddress")) {
            throw IllegalArgumentException(
                "Required argument \"walletAddress\" is missing and does not have an android:defaultValue"
            )
        }
        savedStateHandle.get<String>("walletAddress")
            ?: throw IllegalArgumentException(
                "Argument \"walletAddress\" is marked as non-null but was passed a null value"
            )
    }

    private val connectionsLiveData = MutableLiveData<List<WcConnectionItem>>()
    val connections: LiveData<List<WcConnectionItem>> = connectionsLiveData

    fun show() {
        launchJob {
            val connections = wc2Repository.getSessions(walletAddress)
                .map { wcConnectionItemMapper.mapWc2Connection(it) }
            // postValue hands the list over to the main thread, so it can be called from the job's
            // thread.
            connectionsLiveData.postValue(connections)
        }
    }

    fun onAddConnectionClicked() {
        // This request key must match the one checked in onFragmentResult, or the scan result is
        // dropped.
        navigate(
            Directions.scanQr(
                request = "wc_connect_list_scanner_request",
                chainId = appSettingsRepository.network.chainId,
                supportedTypes = arrayOf(ScanQrParserType.WALLET_CONNECT),
                presentingScreen = AnalyticsEvent.Screen.WCConnectionApprove,
                warningMessages = ScannerWarningMessage.CONNECT_WARNINGS,
            )
        )
    }

    /**
     * The suppression covers the unchecked cast of DisconnectAllCoroutine to a suspend block for
     * launchJob.
     */
    @Suppress("UNCHECKED_CAST")
    fun onDisconnectAllClicked() {
        launchJob(block = DisconnectAllCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Other request keys are ignored; the scanner result is expected as a String under
        // qr_result.
        when (requestKey) {
            "wc_connect_list_scanner_request" -> {
                navigate(ToWalletConnect(result["qr_result"] as String))
            }
        }
    }

}
