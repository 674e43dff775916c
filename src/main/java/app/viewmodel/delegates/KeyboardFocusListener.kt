/*
 * Watches soft-keyboard visibility on each global layout pass of the TokensPickerFragment and
 * clears focus from the given input when the keyboard goes from shown to hidden. The shared
 * BooleanRef carries the last seen state between passes, so only changes act.
 */
package app.viewmodel.delegates

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import kotlin.jvm.internal.Ref

class KeyboardFocusListener(
    private val fragment: TokensPickerFragment,
    private val keyboardPreviouslyShown: Ref.BooleanRef,
    private val loseFocusView: TextInputView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.bindingOrNull?.let { binding ->
            val isKeyboardVisible = ViewCompat.getRootWindowInsets(binding.root)?.isVisible(
                WindowInsetsCompat.Type.ime()
            ) ?: false

            // Missing root insets count as hidden, so an insetless pass after the keyboard was
            // shown also clears focus.
            when {
                keyboardPreviouslyShown.element && !isKeyboardVisible -> {
                    loseFocusView.clearFocus()
                    keyboardPreviouslyShown.element = false
                }

                !keyboardPreviouslyShown.element && isKeyboardVisible -> {
                    keyboardPreviouslyShown.element = true
                }
            }
        }
    }
}
