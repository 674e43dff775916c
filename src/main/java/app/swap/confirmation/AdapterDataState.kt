/*
 * Screen state that carries a prepared list of adapter items.
 */
package app.swap.confirmation

class AdapterDataState(
    val adapterData: List<Any>
) : ScreenState()
