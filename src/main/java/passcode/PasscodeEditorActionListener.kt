/*
 * Submits through the view model when the keyboard's Go action fires in password mode; PIN modes
 * ignore the action.
 */
package passcode

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.security.PinLength

class PasscodeEditorActionListener(private val passcodeFragment: PasscodeBaseFragment<*>) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO && passcodeFragment.viewModel.pinLength.value == PinLength.PASSWORD) {
            passcodeFragment.viewModel.submit()
        }

        // Returning false lets the default editor action handling still run.
        return false
    }
}
