/*
 * Saves the view model's bitmap as a time-stamped PNG in a subfolder of the public Pictures
 * directory. Only when the save reports success does it post a popup naming the folder.
 */
package receive

import android.os.Environment
import io.lanrerex.android.R
import kotlinx.coroutines.delay
import popup.PopupMessageConfig
import java.io.File

class ReceiveImageSaver(
    private val viewModel: ShareViewModel
) {

    suspend operator fun invoke() {
        val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val targetDir = File(publicDir, "Acme").apply { mkdirs() }
        val fileName = "qr_${System.currentTimeMillis()}.png"
        // A false result ends here, and no message is shown.
        if (!viewModel.saveBitmap(File(targetDir, fileName))) {
            return
        }
        delay(300L)
        val savedDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Acme"
        ).apply { mkdirs() }
        // savedDir's parent is the Pictures directory itself, so the message names that directory
        // rather than the subfolder.
        val message = viewModel.context.getString(R.string.text_image_saved_to, savedDir.parentFile?.name)
        viewModel.postMessage(PopupMessageConfig(message = message))
    }
}
