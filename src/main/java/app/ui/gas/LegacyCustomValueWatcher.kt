/*
 * Turns each edit of the custom gas field into a CUSTOM legacy fee. It multiplies the typed number
 * by GIGA and passes the result to the view's current callback. Text that does not parse as a
 * number emits nothing.
 */
package app.ui.gas

import android.text.Editable
import android.text.TextWatcher
import io.lanrerex.android.data.blockchain.gas.GasFee
import app.common.ext.GIGA

class LegacyCustomValueWatcher(
    private val view: LegacyGasView,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        editable?.toString()?.toBigDecimalOrNull()?.let {
            view.getOnItemClick()?.invoke(
                GasFee.Legacy(
                    speed = GasFee.GasFeeSpeed.CUSTOM,
                    value = it * GIGA
                )
            )
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
