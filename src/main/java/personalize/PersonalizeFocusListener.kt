/*
 * Hides the keyboard through the bound wallet name input when the watched view loses focus;
 * gaining focus does nothing.
 */
package personalize

import android.view.View
import io.lanrerex.android.databinding.FragmentPersonalizeWalletBinding

class PersonalizeFocusListener(private val binding: FragmentPersonalizeWalletBinding) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) = with(binding) {
        if (!hasFocus) {
            walletNameTextInput.hideKeyboard()
        }
    }
}
