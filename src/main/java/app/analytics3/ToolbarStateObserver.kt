package app.analytics3

import androidx.lifecycle.Observer

/**
 * LiveData observer that forwards each ToolbarState to a function and compares equal to any
 * wrapper around that same function.
 */
class ToolbarStateObserver(private val function: (ToolbarState) -> Unit) : Observer<ToolbarState> {

    override fun onChanged(t: ToolbarState) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        other is ToolbarStateObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
