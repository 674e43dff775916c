/*
 * Click dispatcher keyed by actionType that casts target per code. Code 0 asks a SimpleType to go
 * to checkout, 1 reports the standard gas fee, and any other code opens the system location
 * settings.
 */
package app.peltedor.ui

import android.content.Intent
import android.view.View
import app.ui.gas.LegacyGasView
import app.common.ext.hideKeyboard
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment

class ToolbarClickListener(
    val actionType: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> (target as SimpleType).onGoToCheckout()
            1 -> {
                val view = target as LegacyGasView
                // The keyboard is hidden before the standard fee is reported.
                view.context.hideKeyboard(view.binding.inputField)
                view.onItemClick?.invoke(GasFee.Companion.fromSpeed(GasFee.GasFeeSpeed.STANDARD))
            }
            else -> {
                val fragment = target as BluetoothCheckFragment
                fragment.requireActivity().startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
        }
    }
}
