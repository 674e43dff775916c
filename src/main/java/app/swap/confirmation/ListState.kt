/*
 * Wraps the ready list of adapter items as a screen state.
 */
package app.swap.confirmation

class ListState(
    val adapterData: List<Any>
) : ScreenState()
