/*
 * Holds the gradient colours for a payment-request QR image and reacts to fragment results that
 * change colours or pick save or share. Colours start from the current wallet's cover, falling
 * back to black, and reach the UI through colorsFlow and its LiveData view colorsState. Saving and
 * sharing both render the image with ChartRenderer into a PNG via saveBitmapToFile, then either
 * post a message or hand the file to ShareNavigator.
 */
package app.receive.qr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.chart.render.ChartRenderer
import app.navigation2.ShareNavigator
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.api.BottomActionParams
import popup.PopupMessageConfig
import app.settings3.AppSettingsRepository
import wallets.WalletCoversProvider
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.receive.impl.request.RequestQrArguments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.io.File
import java.io.FileOutputStream

class RequestQrViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    settingsRepository: AppSettingsRepository,
    walletsRepository: WalletsRepository,
    walletCoversProvider: WalletCoversProvider,
    private val stateProvider: ShareNavigator,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Construction throws when the saved state has no "args" entry.
     */
    private val requestArguments = savedStateHandle.get<RequestQrArguments>("args")
        ?: throw IllegalArgumentException("PaymentRequestArguments is not provided")
    private val colorsFlow = MutableStateFlow<IntArray?>(null)
    /**
     * asLiveData collects only while the LiveData has an active observer, so value stays null
     * until observed and until colorsFlow holds non-null colours.
     */
    val colorsState: LiveData<IntArray>
    

    val data = requestArguments.data

    init {
        colorsState = colorsFlow.filterNotNull().asLiveData()

        // Requires a current wallet address and a wallet for it; either missing throws.
        val address = settingsRepository.currentWalletAddress!!.let(walletsRepository::getWallet)!!
        var colors = walletCoversProvider.getCoverColors(address.cover.backgroundResId)
        if (colors == null) {
            // no stored cover colours: fall back to black
            colors = IntArray(4) { Color.BLACK }
        }

        colorsFlow.value = colors
    }

    /**
     * Returns false without writing when no colours have been emitted; otherwise creates parent
     * directories and writes a PNG, closing the stream via use.
     */
    private fun saveBitmapToFile(file: File): Boolean {
        val colorArray = colorsState.value ?: return false

        val bitmap = ChartRenderer.renderChart(
            application,
            requestArguments.data,
            colorArray,
            null
        )

        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "requestColors" -> {
                // A result without "colors" keeps the previous value.
                colorsFlow.value = result.getIntArray("colors") ?: colorsFlow.value
            }

            "requestShare" -> when (result.getInt("clicked_id")) {

                // Ids 0 and 1 match the items built in onShareClicked; any other id is ignored.
                0 -> {
                    analytics.track(AnalyticsEvent.QrImageAction(AnalyticsEvent.QrImageActionType.SaveImage))
                    launchJob {
                        val directoryDCIM = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        )
                        val appDirectory = File(directoryDCIM, "ExampleWallet").apply { mkdirs() }
                        // Millisecond timestamps give each saved image its own name.
                        val fileName = "qr_" + System.currentTimeMillis() + ".png"
                        val file = File(appDirectory, fileName)

                        if (saveBitmapToFile(file)) {
                            // The message argument is the name of the folder holding
                            // ExampleWallet, that is the public Pictures directory.
                            postMessage(
                                PopupMessageConfig(
                                    application.getString(
                                        R.string.text_image_saved_to,
                                        File(
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES
                                            ), "ExampleWallet"
                                        ).apply { mkdirs() }.parentFile?.name
                                    )
                                )
                            )
                        }
                    }
                }

                1 -> {
                    analytics.track(AnalyticsEvent.QrImageAction(AnalyticsEvent.QrImageActionType.ShareImage))
                    launchJob { launchShare() }
                }
            }
        }
    }

    private suspend fun launchShare() {
        val directoryDCIM = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )

        // The tmp folder itself is created by saveBitmapToFile through mkdirs on the file's
        // parent.
        val tmp = File(directoryDCIM, "tmp")
        // The image is shared only once it has been written.
        val file = File(tmp, "request_" + System.currentTimeMillis() + ".png")
        if (saveBitmapToFile(file)) {
            stateProvider.shareImage(file)
        }
    }

    /**
     * Offers saving or sharing the QR image; the choice comes back under "requestShare" with the
     * item id.
     */
    fun onShareClicked() {
        val items = listOf(
            BottomActionItem(0, application.getString(R.string.save_image), icon = R.drawable.ic_arrow_down_loaded_24),
            BottomActionItem(1, application.getString(R.string.receive_share_image_btn), icon = R.drawable.ic_qr_24),
        )
        stateProvider.showBottomActions(BottomActionParams("", "requestShare", items, withInitState = true, isCloseOnSelect = true))
    }

    fun onColorsClicked() {
        // Does nothing until colours have been emitted.
        stateProvider.showGradientColors(colorsState.value ?: return)
    }
}
