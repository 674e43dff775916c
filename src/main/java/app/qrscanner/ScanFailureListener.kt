/*
 * Handles a failed barcode scan task by logging the exception, closing the frame if one was given,
 * then calling the optional error callback.
 */
package app.qrscanner

import androidx.camera.core.ImageProxy
import app.log2.AppLogger
import com.google.android.gms.tasks.OnFailureListener

private class ScanFailureListener(

    private val imageProxy: ImageProxy?,
    private val onError: (() -> Unit)?,

) : OnFailureListener {

    override fun onFailure(it: Exception) {
        AppLogger.logError(it, "BarcodeScanner::scanQrCode")
        imageProxy?.close()
        onError?.invoke()
    }

}
