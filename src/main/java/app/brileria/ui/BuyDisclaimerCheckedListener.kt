/*
 * Keeps the disclaimer screen's confirm button enabled exactly while the watched compound button
 * is checked.
 */
package app.brileria.ui

import android.widget.CompoundButton
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentBuyDisclaimerBinding
import io.lanrerex.android.presentation.ui.brileria.BuyDisclaimerFragment

internal class BuyDisclaimerCheckedListener(
    private val fragment: BuyDisclaimerFragment
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Casts the fragment's binding on every change; a binding of another type would throw
     * ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (fragment.binding as FragmentBuyDisclaimerBinding).confirmButton.isEnabled = isChecked
    }
}
