/*
 * Builds a cart view from the owner's config. Its onUpdateCart callback is a
 * SettingsBadgesRepository that holds both the owner and this same new view.
 */
package app.peltedor.ui

import android.content.Context
import app.peltedor.cart.CartView

class CartViewFactory(
    val context: Context,
    val owner: BottomSheetHolder
) : () -> CartView {
    override fun invoke(): CartView {
        val payloadDef = owner.config
        val context = this.context
        return CartView(context, payloadDef).also { cartView ->
            cartView.onUpdateCart = SettingsBadgesRepository(this.owner, cartView)
        }
    }
}
