/*
 * Sends a click to one of four actions chosen by kind, casting target without a check to the type
 * that branch needs.
 */
package app.animation

import android.view.View
import io.lanrerex.android.addressbook.create.EnsProceedFragment
import io.lanrerex.android.presentation.ui.settings.braderex.BradeRexDialog

class DispatchingClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 hands the clicked view to the shared onOptionClick handler, so that handler
            // can tell which option was pressed.
            0 -> StoryLayoutViews.onOptionClick(target as StoryLayoutViews, v)
            1 -> (target as EnsProceedFragment).dismiss()
            // With kind 2 the target is a plain callback and is simply run.
            2 -> (target as () -> Unit).invoke()
            else -> {
                // Any kind other than 0 to 2 expects a BradeRexDialog.
                val vm = (target as BradeRexDialog).viewModel
                vm.appearanceSettingsRepository.toggleBradeRex()
                // The setting is toggled before the dialog closes.
                vm.close()
            }
        }
    }
}
