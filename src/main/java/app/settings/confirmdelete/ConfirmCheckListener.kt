/*
 * Keeps the delete button enabled only while the confirmation checkbox is checked.
 */
package app.settings.confirmdelete

import android.widget.CompoundButton
import io.lanrerex.android.presentation.ui.settings.confirmDelete.ConfirmDeleteDialog

class ConfirmCheckListener(val dialog: ConfirmDeleteDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        dialog.binding.deleteButton.isEnabled = isChecked
    }
}
