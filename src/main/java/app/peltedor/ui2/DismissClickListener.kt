/*
 * A click listener whose kind selects which target to cast and act on.
 */
package app.peltedor.ui2

import android.view.View
import io.lanrerex.android.feature.raw_data_full.impl.RawDataFullDialog
import app.dialog2.RawDataFullViewModel

class DismissClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 dismisses with KeyCellClickHandler.Default. Any other kind forwards to the
            // dialog's view model.
            0 -> (target as WarmUpAlroNixCoroutine).dismiss(KeyCellClickHandler.Default)
            else -> ((target as RawDataFullDialog).viewModelLazy.value as RawDataFullViewModel).onButtonClick()
        }
    }
}
