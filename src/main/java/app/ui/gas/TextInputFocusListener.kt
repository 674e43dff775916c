/*
 * Handles focus changes on a text input. It forwards each event to any external listener, then
 * either raises or lowers the floating label or refreshes a fixed label.
 */
package app.ui.gas

import android.view.View
import io.lanrerex.android.design.customViews.TextInputView

class TextInputFocusListener(
    private val textInput: TextInputView,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        textInput.externalFocusListener?.onFocusChange(v, hasFocus)
        textInput.invalidate()
        if (textInput.isFloatingLabel) {
            // The label stays raised while the field has text. For example, focus lost with text
            // "abc" leaves it up.
            if (hasFocus || textInput.binding.input.text.isNotEmpty()) {
                // The isLabelRaised check stops repeated focus events from restarting the same
                // animation.
                if (!textInput.isLabelRaised) {
                    textInput.isLabelRaised = true
                    textInput.animateLabel(1f, 0f)
                }
            } else if (textInput.isLabelRaised) {
                textInput.isLabelRaised = false
                textInput.animateLabel(0f, 1f)
            }
        } else {
            textInput.updateLabel()
        }
    }
}
