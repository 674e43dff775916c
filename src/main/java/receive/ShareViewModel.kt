package receive

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.chart.render.ChartRenderer
import files.FileUtils
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.navigation2.ReceiveNavigator
import router.AppRouter
import screen.CoverState
import app.settings3.AppSettingsRepository
import wallet.HdWallet
import wallet.SingleWallet
import wallet.WalletCoversProvider
import wallets.WalletsRepository
import java.io.File
import java.io.FileOutputStream

class ShareViewModel(
    private val application: Application,
    private val settings: AppSettingsRepository,
    private val wallets: WalletsRepository,
    private val walletCovers: WalletCoversProvider,
    navigator: AppRouter,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    private val shareSender: ReceiveNavigator = navigator

    private val colors = MutableStateFlow(IntArray(0))

    /**
     * Each network change restarts the combine, so the HD wallet address is always derived for the
     * current network.
     */
    private val state = settings.observeSelectedNetwork().filterNotNull()
        .flatMapLatest { network ->
            combine(wallets.observeSelectedWallet().filterNotNull(), colors) { wallet, colors ->
                CoverState(
                    label = wallet.label,
                    colors = colors,
                    address = if (wallet is SingleWallet) wallet.address.humanized.capped else (wallet as HdWallet).getAddress(network).humanized.capped,
                    isCopyEnabled = wallet is SingleWallet
                )
            }
        }
        .asLiveData()

    init {
        // Network changes replace the colors, overwriting any colors picked earlier through the
        // "receiveColors" result.
        settings.observeSelectedNetwork()
            .filterNotNull()
            .map { network -> walletCovers.getColors(network) }
            .onEach { colors.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the cover image from the latest state; returns false without touching the file when
     * no state has been emitted yet, so callers can tell nothing was written.
     */
    private fun saveCover(file: File): Boolean {
        val cover = state.value ?: return false
        // the address is split over two lines on the image
        val text = StringBuilder(cover.address).apply { insert(length / 2, '\n') }.toString()
        val bitmap = ChartRenderer.render(application, cover.label, cover.colors, text)
        FileUtils.ensureExists(file)
        // PNG is lossless, so the quality value of 100 is ignored by the encoder.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "receiveColors" -> colors.value = result.getIntArray("colors") ?: colors.value
            "receiveShare" -> when ((result.getInt("clicked_id"))) {
                0 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.SaveImage))
                    launchJob { shareSender.saveImage { file -> saveCover(file) } }
                }
                1 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareImage))
                    launchJob { shareSender.shareImage { file -> saveCover(file) } }
                }
                2 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareAddress))
                    // Nothing is shared and no error shown if the state has not been produced yet;
                    // the event is still tracked.
                    state.value?.let { shareSender.shareEtherscanLink(it.address) }
                }
                3 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareLink))
                    state.value?.let { state ->
                        val network = settings.selectedNetwork() ?: settings.defaultNetwork()
                        shareSender.shareEtherscanLink("${network.explorerUrl}/address/${state.address}")
                    }
                }
            }
        }
    }
}
