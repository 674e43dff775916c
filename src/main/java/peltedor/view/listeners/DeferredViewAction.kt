/*
 * A Runnable in which kind picks one of three actions and fixes the type target is cast to, so a
 * mismatched target throws ClassCastException when run.
 */
package peltedor.view.listeners

import android.view.View
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.storylypresenter.b_2
import io.lanrerex.android.databinding.FragmentWeb3BrowserBinding
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment

internal class DeferredViewAction(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> PeltedorView.i(target as PeltedorView).k0(0)
            1 -> {
                val presenter = target as b_2
                // The group list is replaced with a new empty ArrayList, not cleared in place.
                presenter.layoutManager = null
                presenter.peltedorGroupItems = ArrayList()
            }
            else -> {
                // Every kind other than 0 or 1 lands here; a null binding skips hiding.
                val binding = (target as Web3BrowserFragment).binding as FragmentWeb3BrowserBinding?
                binding?.progressView?.visibility = View.GONE
            }
        }
    }
}
