package app.webview

import android.view.View

class ScrollChangeListener(
    private val controller: BaseWebViewController
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // As the listener that attach sets: the page is told only when it crosses back to the top.
        if (scrollY <= 0 && oldScrollY > 0) {
            controller.evaluateJavaScript("updateWallet({status:'LOAD', data:null});")
        }
    }

}
