/*
 * Sets isSuppressed on the fragment's text watcher for whichever segment field has focus, so the
 * watcher follows the button's checked state.
 */
package app.derivation

import android.widget.CompoundButton
import android.widget.EditText
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment

class CheckedChangeListener(val fragment: DerivationFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val focusedView = fragment.requireActivity().currentFocus as? EditText
        // If focus is not on an EditText, or is on any other field, the when yields null and
        // nothing changes.
        when (focusedView?.id) {
            R.id.segment_1 -> fragment.segment1TextWatcher
            R.id.segment_2 -> fragment.segment2TextWatcher
            R.id.segment_3 -> fragment.segment3TextWatcher
            else -> null
        }?.isSuppressed = isChecked
    }

}
