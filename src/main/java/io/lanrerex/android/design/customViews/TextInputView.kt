package io.lanrerex.android.design.customViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's text input field: an edit text that shows and hides its own keyboard and reports
 * text changes to a listener. (Written from the passcode screen's calls; other screens use more.)
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    fun addOnTextChangedListener(listener: (CharSequence?) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = listener(s)
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun showKeyboard() {
        requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun clear() {
        setText(null)
    }

    /**
     * The input's text-change listener, called with the new text (the one a screen reads).
     */
    fun setOnTextChangedListener(listener: (CharSequence?) -> Unit) = addOnTextChangedListener(listener)

    /** The search field's text-change listener (the token picker's search). */
    fun setSearchListener(listener: (CharSequence?) -> Unit) = addOnTextChangedListener(listener)

    /** The field itself, whose text a screen reads. */
    val editText: AppCompatEditText
        get() = this

    /**
     * Sets the text and puts the cursor at its end. A plain text equal to the shown one is skipped;
     * a styled one (the import screen's wrong-word highlight) is set.
     */
    fun setTextWithSelection(text: CharSequence?) {
        if (text !is android.text.Spanned && text?.toString() == this.text?.toString()) return
        setText(text)
        setSelection(length())
    }

    /**
     * Text of the end button (a reset or paste action).
     */
    fun setTextButtonText(text: CharSequence?) {
        endButtonText = text
    }

    var endButtonText: CharSequence? = null
        private set

    private var endButtonListener: OnClickListener? = null

    fun setEndButtonClickListener(listener: OnClickListener?) {
        endButtonListener = listener
    }

    /**
     * Runs the end button's action, as a tap on it does.
     */
    fun clickEndButton() {
        endButtonListener?.onClick(this)
    }

    /** The end button is the field's end drawable (the layout's drawableEnd, such as a scan icon): a tap on it runs its action. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val onEnd = if (layoutDirection == LAYOUT_DIRECTION_RTL) event.x <= totalPaddingStart else event.x >= width - totalPaddingEnd
        if (endButtonListener == null || compoundDrawablesRelative[2] == null || !onEnd) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) clickEndButton()
        return true
    }

    /**
     * Shows an error under the field; an empty text clears it.
     */
    fun setError(error: String) {
        super.setError(error.ifEmpty { null })
    }
}
