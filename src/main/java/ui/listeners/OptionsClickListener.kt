package ui.listeners

import android.view.View
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment

class OptionsClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                (this.target as SwapConfirmationFragment).viewModel.onCloseClick()
                return
            }
            val peltedorHeaderClass = this.target as Web3BrowserFragment
            val webView = Web3BrowserFragment.webView
            if (peltedorHeaderClass.canGoBackInWebView()) {
                val webView2 = Web3BrowserFragment.webView
                webView2?.goBack()
            }
        } else {
            (this.target as a_2.e_2).`this$0$`.n.invoke()
        }
    }
}
