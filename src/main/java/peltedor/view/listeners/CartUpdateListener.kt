/*
 * Passes only a non-null cart to view.n, then forwards every cart, null included, to onCart when
 * one is given.
 */
package peltedor.view.listeners

import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.data.managers.product.STRCart

internal class CartUpdateListener(
    private val view: PeltedorView,
    private val onCart: ((STRCart?) -> Unit)?,
) : (STRCart?) -> Unit {
    override fun invoke(cart: STRCart?) {
        if (cart != null)
            view.n(cart)
        onCart?.invoke(cart)
    }
}
