/*
 * When run, passes the cart items captured at construction to the owner's cart view setup.
 */
package app.peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRCartItem

class CartSetupAction(
    val owner: BottomSheetHolder,
    val cartItems: List<STRCartItem>
) : () -> Unit {
    override fun invoke() {
        owner.cartView.setup(cartItems)
    }
}
