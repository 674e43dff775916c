package io.lanrerex.android.presentation.ui.qrScanner

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qrscanner.decodeGalleryImage

internal suspend fun ScanQrCodeFragment.scanImageUri(uri: Uri) {
    // Without a running scanner there is nothing to decode with, so the gallery image is ignored.
    val controller = scanner ?: return
    // Decoding runs on the Default dispatcher to keep image work off the main thread.
    withContext(Dispatchers.Default) {
        controller.decodeGalleryImage(uri)
    }
}
