package app.qrscanner

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.common.ext.showToast
import app.util4.CrashReporter
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.lanrerex.android.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class GalleryQrDecoder(
  private val context: Context,
  private val imageUri: Uri
) {

  /** The text of the first QR code in the image, or null (a toast tells the user) when there is none. */
  suspend fun decode(): String? {
    val uri = imageUri
    try {
      // openInputStream may throw; any failure here is logged rather than shown to the user.
      val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
      requireNotNull(bitmap) { "failed to retrieve bitmap from $uri" }
      // Rotation 0 is used because gallery bitmaps carry no sensor rotation.
      val imageProxy = InputImage.fromBitmap(bitmap, 0)
      val text = BarcodeScanning.getClient().process(imageProxy).await().firstOrNull()?.rawValue
      // The callback runs only when no QR code is found and shows a toast (on the main thread).
      if (text == null) withContext(Dispatchers.Main) { NoQrFoundCallback(context).invoke() }
      return text
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: Exception) {
      CrashReporter.logThrowable(null, ex)
      return null
    }
  }
  
  class NoQrFoundCallback(
    private val context: Context
  ) : () -> Unit {

    override fun invoke() {
      context.showToast(R.string.error_qr_scanner_sorry_dude_i_see_no_qr_on_your_pic)
    }

  }

}
