/*
 * Click handler whose action depends on clickReturn: 0 resets an EditNonceFragment's nonce input
 * to the default nonce, and any other value opens a fixed web page about gas in the browser. A
 * fragment of the wrong type throws ClassCastException.
 */
package nonce

import android.view.View
import app.base.BaseViewModelDialogFragment
import app.util4.BrowserLauncher
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment
import io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment

class EndButtonClickListener(
    private val fragment: BaseViewModelDialogFragment<*, *>,
    private val clickReturn: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickReturn) {
            0 -> {
                val viewModel = (fragment as EditNonceFragment).viewModel
                viewModel.nonceInput.value = viewModel.params.defaultNonce
            }
            else -> {
                val activity = (fragment as SendSettingsDialogFragment).requireActivity()
                BrowserLauncher.openUrl(activity, "https://ethereum.org/en/developers/docs/gas/")
            }
        }
    }
}
