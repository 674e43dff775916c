package app.qrscanner

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common.ext.vibrate
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import kotlinx.coroutines.delay

/** Gives haptic feedback and passes the scan result on as a fragment result. */
class ScanResultProcessor (private val fragment: ScanQrCodeFragment, private val result: Pair<ScanQrParserType, String>) {

    suspend fun process() = fragment.run {

        // Vibration and the result both wait 400 ms.
        delay(400L)
        requireContext().vibrate(50L)

        // result callback
        requireActivity().supportFragmentManager.setFragmentResult(
            args.request,
            bundleOf(
                "qr_result_type" to result.first,
                "qr_result" to result.second
            )
        )

        // The scan events (MainScanQr, WalletImportScanQr by qr/text result type) are not in
        // AnalyticsEvent, nor is the camera controller released here: both are out of the build.
        findNavController().popBackStack()
    }
}
