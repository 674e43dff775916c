/*
 * Takes the URIs returned by the file picker and passes them to the controller's pending
 * filePathCallback. A failed or empty pick passes null instead. The callback is then cleared so
 * each request is answered once.
 */
package app.webview

import android.net.Uri
import app.common.ext.showToast
import app.result.b_2

class FileChooserCallback(
    private val controller: BaseWebViewController
) : b_2<Array<Uri>?> {

    override fun a(result: Array<Uri>?) {
        // A null result means the pick failed, so a toast is shown when the web view still has a
        // context.
        if (result == null) {
            val context = controller.getWebView()?.context
            if (context != null) {
                showToast(context, "Failed to add file")
            }
            controller.filePathCallback?.onReceiveValue(null)
            controller.filePathCallback = null
        } else if (result.isNotEmpty()) {
            controller.filePathCallback?.onReceiveValue(result)
            controller.filePathCallback = null
        } else {
            controller.filePathCallback?.onReceiveValue(null)
            controller.filePathCallback = null
        }
    }

}
