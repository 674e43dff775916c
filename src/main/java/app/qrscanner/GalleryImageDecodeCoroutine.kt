package app.qrscanner

import android.graphics.BitmapFactory
import android.net.Uri
import app.common.ext.showToastFromResource
import app.util4.CrashReporter
import com.google.mlkit.vision.common.InputImage
import io.lanrerex.android.R

class GalleryImageDecodeCoroutine(
  private val cameraHelper: CameraHelper,
  private val imageUri: Uri
) {

  fun decode() {
    val uri = imageUri
    try {
      // openInputStream may throw; any failure here is logged rather than shown to the user.
      val bitmap = BitmapFactory.decodeStream(cameraHelper.context.contentResolver.openInputStream(uri))
      requireNotNull(bitmap) { "failed to retrieve bitmap from $uri" }
      // Rotation 0 is used because gallery bitmaps carry no sensor rotation.
      val imageProxy = InputImage.fromBitmap(bitmap, 0)
      // The callback runs only when no QR code is found and shows a toast.
      cameraHelper.analyzer.processImage(imageProxy, null, NoQrFoundCallback(cameraHelper))
    } catch (ex: Exception) {
      CrashReporter.logThrowable(null, ex)
    }
  }
  
  class NoQrFoundCallback(
    private val cameraHelper: CameraHelper
  ) : () -> Unit {

    override fun invoke() {
      cameraHelper.context.showToastFromResource(R.string.error_qr_scanner_sorry_dude_i_see_no_qr_on_your_pic)
    }

  }

}
