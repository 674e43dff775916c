package io.lanrerex.android.presentation.ui.qrScanner

import android.net.Uri
import app.qrscanner.GalleryQrDecoder
import app.qrscanner.QrScanHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScanQrCodeFragment.scanImageUri(uri: Uri) {
    // Decoding runs on the Default dispatcher to keep image work off the main thread.
    val text = withContext(Dispatchers.Default) {
        GalleryQrDecoder(requireContext(), uri).decode()
    } ?: return
    // The decoded text is typed and handed on like a camera read.
    QrScanHandler(args.supportedTypes, ::onScanResult).invoke(text)
}
