/*
 * Handles a tap according to an integer type code. Code 0 opens an external gas documentation page
 * using a GasView's context. Code 1 confirms terms through a CommonTermsFragment's view model and
 * sends a result. Any other code opens this app's system details settings from a
 * BluetoothCheckFragment.
 */
package app.ui.gas

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import app.util4.BrowserLauncher
import io.lanrerex.android.design.customViews.GasView
import io.lanrerex.android.feature.terms.impl.CommonTermsFragment
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class InfoClickListener2(private val type: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val gasView = target as GasView
                BrowserLauncher.openUrl(gasView.context, "https://ethereum.org/en/developers/docs/gas/")
            }
            1 -> {
                val viewModel = (target as CommonTermsFragment).viewModel
                viewModel.onConfirmClicked()
                val requestKey = viewModel.args.requestKey
                // The result is sent under the request key taken from the view model's args, with
                // arg_terms_confirm set to true, after onConfirmClicked has run.
                viewModel.sendResult(requestKey, bundleOf("arg_terms_confirm" to true))
            }
            else -> {
                val context = (target as BluetoothCheckFragment).requireContext()
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI built from this app's package name makes the settings
                        // screen open for this app.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                )
            }
        }
    }
}
