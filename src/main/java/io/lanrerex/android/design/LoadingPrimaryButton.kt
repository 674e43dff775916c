package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The screens' main action button. Its state decides whether it can be pressed: only DEFAULT and
 * WARNING take clicks; LOADING waits for the work it started, the others explain in the text why
 * nothing can be done.
 */
class LoadingPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    enum class State { DEFAULT, LOADING, DISABLED, WATCH_ONLY, ERROR, WARNING }

    var state: State = State.DEFAULT
        @JvmName("updateState") set(value) {
            field = value
            isEnabled = value == State.DEFAULT || value == State.WARNING
        }

    fun setState(state: State) {
        this.state = state
    }
}
