/*
 * Handles a cart button click. The layer item is added to the cart only when the product config
 * enables the cart. A CartButtonClicked event is then tracked with the current group, item, layer
 * item and cart.
 */
package app.peltedor.presenter

import app.layout.PeltedorGroupItem
import app.layout.PeltedorItem
import app.layout.PeltedorLayerItem
import app.media.bundle.BundleTracker
import app.media.bundle.ReactionType

class CartClickAction(
    private val peltedorView: BottomSheetHelper,
    private val cartItem: PeltedorLayerItem
) : Function0<Unit> {

    override fun invoke() {
        if (peltedorView.peltedorConfig.product.isCartEnabled) {
            peltedorView.addToCart(cartItem)
        }
        val bundleTracker: BundleTracker = peltedorView.peltedorManager
        val peltedorGroupItem: PeltedorGroupItem? = peltedorView.peltedorGroupItem
        val item: PeltedorItem? = BottomSheetHelper.findItem(peltedorView)
        // Tracking runs even when the cart is disabled, so every click is recorded. The group and
        // the item may be null here.
        bundleTracker.track(
            ReactionType.CartButtonClicked,
            peltedorGroupItem,
            item,
            cartItem,
            cart = peltedorView.cart
        )
    }
}
