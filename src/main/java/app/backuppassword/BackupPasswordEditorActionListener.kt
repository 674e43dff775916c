/*
 * Handles the keyboard's Go and Done actions on the passphrase field by hiding the keyboard and
 * resetting the host fragment's view model, the same as tapping the done button.
 */
package app.backuppassword

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common.ext.hideKeyboard

class BackupPasswordEditorActionListener(
    private val fragment: InputFragment<*>
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val host = fragment
        when (actionId) {
            EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE -> {
                val binding = host.viewBinding()
                binding.root.hideKeyboard()
                val vm = host.viewModel()
                vm.reset()
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs after the reset.
        return false
    }
}
