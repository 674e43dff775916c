/*
 * Builds a GET_CONTENT intent for any image type inside a chooser titled with the input string,
 * and yields the returned uri only on success.
 */
package app.qrscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Opens a chooser for picking an image and returns its uri. */
class PickImageContract(private val context: Context) : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        return Intent.createChooser(intent, input)
    }

    /**
     * Uses the constructor's context, not the one passed to createIntent. A cancelled pick, a
     * result without data or a missing content resolver all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val contentResolver = context.contentResolver
        val data = intent?.data
        return if (resultCode == Activity.RESULT_OK && data != null && contentResolver != null) data else null
    }
}
