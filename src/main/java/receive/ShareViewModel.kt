/*
 * Drives the receive share screen for the current wallet: state pairs the wallet address with
 * cover data from CoverStateTransform, and colors holds cover colours from CoverColorsFlow or the
 * colour picker. Share choices arrive as fragment results and either render the cover to a PNG,
 * which is saved through ReceiveImageSaver or shared from the cache, or share the address or its
 * explorer link. saveBitmap and both address options read state.value, so they do nothing until
 * the LiveData has been observed and has emitted.
 */
package receive

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.chart.render.ChartRenderer
import app.receive.ui.CoverState
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import app.navigation2.ReceiveNavigator
import app.settings3.AppSettingsRepository
import wallets.WalletCoversProvider
import wallets.WalletsRepository
import java.io.File
import java.io.FileOutputStream

class ShareViewModel(
    private val application: Application,
    internal val settings: AppSettingsRepository,
    internal val wallets: WalletsRepository,
    internal val walletCovers: WalletCoversProvider,
    navigator: ReceiveNavigator,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    internal val shareSender: ReceiveNavigator = navigator

    val context: Context
        get() = application

    /**
     * Null until the first wallet emission or picker result.
     */
    internal val colors = MutableStateFlow<IntArray?>(null)

    /**
     * Each wallet change restarts the cover flow, so the address and colours always belong to the
     * current wallet.
     */
    val state: LiveData<CoverState> = settings.currentWalletAddressFlow.filterNotNull()
        .transformLatest { address -> CoverStateTransform(this@ShareViewModel)(this, address) }
        .asLiveData()

    init {
        // Wallet changes replace the colors, overwriting any colors picked earlier through the
        // "receiveColors" result.
        CoverColorsFlow(settings.currentWalletAddressFlow.filterNotNull(), this)
            .onEach { colors.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Writes the current cover as a PNG, and returns false without writing anything when no state
     * is available; for example, a 42-character address is split after its 21st character.
     */
    internal fun saveBitmap(file: File): Boolean {
        val cover = state.value ?: return false
        // the address is split over two lines on the image
        val text = StringBuilder(cover.walletAddress).apply { insert(length / 2, '\n') }.toString()
        val bitmap = ChartRenderer.renderChart(application, cover.qrContent, cover.colors, text)
        // Creates missing directories, such as the receive folder in the cache on the first share,
        // before the stream opens the file.
        file.parentFile?.mkdirs()
        // use closes the stream even if compression throws; PNG is lossless, so the quality value
        // of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        // A result without a colors array keeps the current colours.
        when (requestKey) {
            "receiveColors" -> colors.value = result.getIntArray("colors") ?: colors.value
            "receiveShare" -> when ((result.getInt("clicked_id"))) {
                // Options 0 and 1 log their analytics event before rendering in a background job.
                0 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.SaveImage))
                    launchJob { ReceiveImageSaver(this@ShareViewModel)() }
                }
                1 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareImage))
                    launchJob {
                        // The image goes to the app cache; the share sheet reads it through the
                        // file provider.
                        val file = File(File(application.cacheDir, "receive"), "qr.png")
                        // The share sheet opens only when saveBitmap wrote the file.
                        if (saveBitmap(file)) shareSender.shareReceiveQr(file)
                    }
                }
                // Option 2 passes the bare wallet address, while option 3 builds an explorer URL
                // from it.
                2 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareAddress))
                    // Nothing is shared while state has no value.
                    state.value?.let { shareSender.shareEtherscanLink(it.walletAddress) }
                }
                3 -> {
                    analytics.track(AnalyticsEvent.ReceiveShareEvent(AnalyticsEvent.ReceiveShareAction.ShareLink))
                    state.value?.let { state ->
                        val network = settings.mainNetwork ?: settings.defaultNetwork
                        // mainNetwork falls back to defaultNetwork when null; the link is the
                        // explorer URL followed by /address/ and the wallet address.
                        shareSender.shareEtherscanLink("${network.explorerUrl}/address/${state.walletAddress}")
                    }
                }
            }
        }
    }
}
