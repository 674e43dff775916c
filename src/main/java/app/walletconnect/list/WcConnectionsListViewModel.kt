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

class WcConnectionsListViewModel(
    savedStateHandle: SavedStateHandle,
    private val wc2Repository: WalletConnectRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val wcConnectionItemMapper: WalletConnectionItemMapper,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Fails at construction if the argument is absent or null, so the screen cannot open without a
     * wallet address.
     */
    private val walletAddress: String = run {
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

    override fun show() {
        launchJob {
            // Sessions are loaded fresh on every show, so the list reflects sessions added or
            // removed while the screen was hidden.
            val connections = wc2Repository.getSessions(walletAddress)
                .map { wcConnectionItemMapper.map(it) }
            // postValue is used because the job may not run on the main thread.
            connectionsLiveData.postValue(connections)
        }
    }

    override fun onScannerResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "wc_connect_list_scanner_request" -> {
                // Throws if the scanner bundle lacks "qr_result" or holds a non-string there;
                // other request keys are ignored.
                navigate(ToWalletConnect(result["qr_result"] as String))
            }
        }
    }

}
