/*
 * Mutable holder pairing a cart with a cart-updater reference; it has no behavior.
 */
package app.peltedor.products;

import com.fentavio.peltedor.data.managers.product.STRCart;

import peltedor.view.listeners.CartUpdater;

public final class StoryCartItem {
    public CartUpdater productRef;
    public STRCart cart;
}
