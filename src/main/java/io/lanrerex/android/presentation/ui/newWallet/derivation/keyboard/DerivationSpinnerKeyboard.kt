/*
 * Keeps a 0–256 number picker and the text around the cursor of an attached input connection in
 * step with each other. Assigning `inputConnection` reads the nearby text and moves the picker to
 * the number it holds. Turning the picker formats the new value and writes it back in place of
 * that text. Both directions use the same window of `INPUT_LENGTH` characters on each side of the
 * cursor.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import io.lanrerex.android.R
import io.lanrerex.android.databinding.DerivationSpinnerInputViewBinding
import keyboard.SpecialValueFormatter

class DerivationSpinnerKeyboard(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: DerivationSpinnerInputViewBinding

    var inputConnection: InputConnection? = null
        set(value) {
            // At most four characters are read on each side of the cursor. A null connection gives
            // empty text, so nothing parses.
            val textAfterCursor = value?.getTextAfterCursor(INPUT_LENGTH, 0)?.toString().orEmpty()
            val textBeforeCursor = value?.getTextBeforeCursor(INPUT_LENGTH, 0)?.toString().orEmpty()
            val textJoin = textBeforeCursor + textAfterCursor
            // Drop the apostrophe so the index parses as a number
            val cleanText = textJoin.replace("'", "")
            // For example, "12'" before the cursor and "" after it becomes "12" and then 12, so
            // the picker shows 12. Text that does not parse, such as "n", leaves the picker where
            // it was.
            val amount = cleanText.toIntOrNull()
            amount?.run {
                val intValue = toInt()
                binding.numberPicker.value = intValue
            }
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.derivation_spinner_input_view, this)

        binding = DerivationSpinnerInputViewBinding.bind(this)
        val numberPicker = binding.numberPicker

        val numberPickerFormatter = SpecialValueFormatter()
        numberPicker.apply {
            setFormatter(numberPickerFormatter)
            minValue = 0
            // The upper bound matches `DEFAULT_VALUE`.
            maxValue = 256
            setOnValueChangedListener { _, _, newVal ->
                val formatted = numberPickerFormatter.format(newVal)
                setInputValue(formatted)
            }
        }
    }

    private fun setInputValue(value: String) {
        // This clears the same four-character window the setter reads on each side. Then it writes
        // the formatted value as composing text, with the cursor placed after it.
        inputConnection?.deleteSurroundingText(INPUT_LENGTH, INPUT_LENGTH)
        inputConnection?.setComposingText(value, value.length)
    }

    companion object {
        /** The picker value shown as "n", the iterated index. */
        const val DEFAULT_VALUE = 256

        private const val INPUT_LENGTH = 4
    }

}
