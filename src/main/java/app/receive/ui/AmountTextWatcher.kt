package app.receive.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands every change of the request amount field to the page callback as plain text.
 */
class AmountTextWatcher(private val holder: ReceiveOffsetListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        holder.callback.onAmountChanged(s?.toString())
    }
}
