/*
 * Forwards each checked-state change of a button to Callbacks.onToggle, dropping the button
 * reference.
 */
package ui.cells

import android.widget.CompoundButton

class CheckedChangeListener(val callback: Callbacks) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback.onToggle(isChecked)
    }

}
