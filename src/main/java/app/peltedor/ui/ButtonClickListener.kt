/*
 * Click dispatcher of the same shape: actionType picks the action, and target is cast to the type
 * that action expects, so a mismatch throws ClassCastException on click.
 */
package app.peltedor.ui

import android.view.View
import androidx.core.os.bundleOf
import app.ui.gas.Eip1559GasView
import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment
import io.lanrerex.android.presentation.ui.web3.catalog.EditBookmarksDialog

class ButtonClickListener(
    val actionType: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> (target as BottomSheetHolder).updateState(CartSheetState.Default)
            1 -> (target as DeleteContactWarningFragment).dismiss()
            2 -> {
                val view = target as Eip1559GasView
                // Only the first HIGH priority fee is used; with none, or with no onItemClick,
                // nothing happens.
                view.fees.firstOrNull { fee ->
                    fee.priority == GasFee.GasFeePriority.HIGH
                }?.let { fee ->
                    view.onItemClick?.invoke(fee)
                }
            }
            3 -> {
                val selfType = target as BluetoothCheckFragment
                // The flag is set before proceed() runs, so anything proceed reads from the view
                // model already sees the check as skipped.
                selfType.viewModel.isSkipped = true
                selfType.proceed()
            }
            else -> {
                // Codes other than 0 to 3 land here. The bundle holds true and the current UI
                // state's originalUrl under the keys as written. It is sent under the view model's
                // requestKey before close().
                val selfType = target as EditBookmarksDialog
                val commentPromise = selfType.viewModel
                val value = commentPromise.mutableUiState.value
                val args = bundleOf(
                    "pryamo_v_kokoro =(" to true,
                    "kak bilo iznanachalno" to value.originalUrl
                )
                commentPromise.sendResult(commentPromise.requestKey, args)
                commentPromise.close()
            }
        }
    }
}
