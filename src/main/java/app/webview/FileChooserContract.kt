package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import app.util.ComponentContext
import app.result.contract.a_2

class FileChooserContract : a_2<WebChromeClient.FileChooserParams, Array<Uri>?>() {

    override fun a(context: ComponentContext, input: WebChromeClient.FileChooserParams): Intent =
        input.createIntent()

    override fun c(resultCode: Int, intent: Intent?): Array<Uri>? {
        try {
            val uri = Uri.parse(intent!!.dataString)
            return arrayOf(uri)
        } catch (e: Exception) {
            return null
        }
    }

}
