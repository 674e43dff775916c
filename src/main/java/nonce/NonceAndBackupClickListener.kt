/*
 * Click handler that branches on clickReturn. When it is 0, an EditNonceFragment logs a change
 * event if needed, closes, and returns the nonce as a string under "edit_nonce". Any other value
 * makes a SeedBackupRequiredFragment navigate to wallet editing for its address. The cast throws
 * if the fragment has the other type.
 */
package nonce

import android.view.View
import app.base.BaseBottomSheetDialogFragment
import app.compat.BundleUtils
import app.core.KeyValuePair
import app.navigation3.ToEditWalletDirections
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment
import io.lanrerex.android.presentation.ui.newWallet.derivation.SeedBackupRequiredFragment

class NonceAndBackupClickListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val clickReturn: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickReturn) {
            0 -> {
                val viewModel = (fragment as EditNonceFragment).viewModel
                val value = viewModel.nonce.value
                // Report only when the nonce differs from the initial one
                if (value == null || value != viewModel.initialNonce) {
                    viewModel.analytics.log(AnalyticsEvent.NonceChanged(viewModel.params.txType))
                }
                viewModel.close()
                // The bundle holds null under "arg_nonce" when no nonce was entered.
                viewModel.setResult(
                    "edit_nonce",
                    BundleUtils.bundleOf(KeyValuePair("arg_nonce", value?.toString())),
                )
            }
            else -> {
                val seedBackupFragment = fragment as SeedBackupRequiredFragment
                val viewModel = seedBackupFragment.viewModel
                val address = seedBackupFragment.args.address
                viewModel.navigate(
                    ToEditWalletDirections(AnalyticsEvent.Screen.DerivationBackUpWarning, address)
                )
            }
        }
    }
}
