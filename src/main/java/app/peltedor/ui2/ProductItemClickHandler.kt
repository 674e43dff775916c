/*
 * A singleton four-argument callback that ignores its product item, index and both function
 * arguments, so neither function is ever invoked.
 */
package app.peltedor.ui2

import com.fentavio.peltedor.data.managers.product.STRProductItem

internal object ProductItemClickHandler :
    (STRProductItem, Int, Function1<*, Unit>, Function1<*, Unit>) -> Unit {
    override fun invoke(
        item: STRProductItem,
        index: Int,
        firstCallback: Function1<*, Unit>,
        secondCallback: Function1<*, Unit>
    ) {
        // Intentionally does nothing.
    }
}
