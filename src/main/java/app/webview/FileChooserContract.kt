/*
 * Turns the web page's file chooser parameters into a launch intent and reads the returned intent
 * back as an array of URIs.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

class FileChooserContract : ActivityResultContract<WebChromeClient.FileChooserParams, Array<Uri>?>() {

    override fun createIntent(context: Context, input: WebChromeClient.FileChooserParams): Intent =
        input.createIntent()

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        try {
            // A missing intent throws here and, like any other failure, yields null; multiple
            // selections in clipData take precedence over the single data URI.
            val clipData = intent!!.clipData
            if (clipData != null && clipData.itemCount > 0) {
                return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
            }
            val uri = Uri.parse(intent.dataString)
            return arrayOf(uri)
        } catch (e: Exception) {
            return null
        }
    }

}
