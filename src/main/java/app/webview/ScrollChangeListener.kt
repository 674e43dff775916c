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
        controller.listeners.forEach(Listener::onLoadStarted)
    }

}
