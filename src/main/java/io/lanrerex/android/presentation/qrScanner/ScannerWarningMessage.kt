/*
 * Pairs each scanning context with string resource ids for the QR scanner and the text scanner,
 * each with a title and an optional message; a null message means that scanner shows only its
 * title.
 */
package io.lanrerex.android.presentation.qrScanner

import androidx.annotation.Keep
import io.lanrerex.android.R

@Keep
enum class ScannerWarningMessage(
    val qrScannerTitle: Int,
    val qrScannerMessage: Int?,
    val textScannerTitle: Int,
    val textScannerMessage: Int?,
) {
    /**
     * Of the three contexts, only this one gives the text scanner a message.
     */
    IMPORT_WARNINGS(
        qrScannerTitle = R.string.action_scan_qr_code,
        qrScannerMessage = null,
        textScannerTitle = R.string.text_import_text_scanner_alert_title,
        textScannerMessage = R.string.text_private_key_descriptions,
    ),
    /**
     * Of the three contexts, only this one gives the QR scanner a message.
     */
    CONNECT_WARNINGS(
        qrScannerTitle = R.string.title_qr_scanner_scan_send_wc_payment,
        qrScannerMessage = R.string.message_qr_scanner_scan_send_wc_payment,
        textScannerTitle = R.string.message_text_scanner_scan_send_wc_payment,
        textScannerMessage = null,
    ),
    /**
     * Shares both titles with the other constants and shows no message on either scanner.
     */
    SEND_WARNINGS(
        qrScannerTitle = R.string.action_scan_qr_code,
        qrScannerMessage = null,
        textScannerTitle = R.string.message_text_scanner_scan_send_wc_payment,
        textScannerMessage = null,
    )
}
