package app.qrscanner

import androidx.core.os.bundleOf
import app.common.ext.vibrate
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import kotlinx.coroutines.delay

/** Gives haptic feedback and passes the scan result on as a fragment result. */
class ProcessScanResultCoroutine (private val fragment: ScanQrCodeFragment, private val result: Pair<ScanQrParserType, String>) {

    suspend fun process() = fragment.run {

        // Vibration and the result both wait 400 ms.
        delay(400L)
        vibrate(requireContext(), 50L)

        // result callback
        requireActivity().supportFragmentManager.setFragmentResult(
            args.requestKey,
            bundleOf(
                "qr_result_type" to result.first,
                "qr_result" to result.second
            )
        )

        // A null scanner or any non-BARCODE mode is tracked as text.
        val resultType = if (scanner?.scanStateView?.value == ScanMode.BARCODE) {
            AnalyticsEvent.ScanResultType.qr
        } else {
            AnalyticsEvent.ScanResultType.text
        }

        // Only the Main and WalletImport screens send an analytics event.
        when (args.screen) {
            AnalyticsEvent.Screen.Main -> viewModel.analytics.track(
                AnalyticsEvent.MainScanQr(screen = args.screen, resultType = resultType)
            )
            AnalyticsEvent.Screen.WalletImport -> viewModel.analytics.track(
                AnalyticsEvent.WalletImportScanQr(resultType = resultType)
            )
            else -> Unit
        }

        // The camera is released only after the result is posted and tracked.
        cameraHelper.release()
    }
}
