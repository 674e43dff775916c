/*
 * Shows the cart items as a vertical RecyclerView backed by a CartItemsAdapter built from the
 * config. Nested scrolling is turned off. The cart-update callback set on this view is forwarded
 * to the adapter, and setup gives the adapter a copy of the item list.
 */
package peltedor.cart.ui

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

import util.ScreenMetrics

@SuppressLint("ViewConstructor")
internal class CartItemsView(context: Context, config: PeltedorConfig): RecyclerView(context, null, 0) {

    private val adapter: CartItemsAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        this.adapter = CartItemsAdapter(config)
        setAdapter(adapter)
        this.isNestedScrollingEnabled = false

        // The gap is 1.875% of the screen height, truncated to an Int. For example, a screen 1600
        // px tall gives 30 px.
        val space = (ScreenMetrics.screenBounds().height() * 0.01875).toInt()
        addItemDecoration(SpacingItemDecoration(space))
    }

    /**
     * Each assignment is also written to the adapter, so the view and the adapter hold the same
     * callback.
     */
    internal var onUpdateCart: ((item: STRCartItem, i: Int, onUpdated: (() -> Unit)) -> Unit)? = null
        set(value) {
            field = value
            adapter.onUpdateCart = field
        }

    fun setup(items: List<STRCartItem>) {
        // toList makes a new list, so later changes to a mutable list passed in do not reach the
        // adapter until setup is called again.
        adapter.items = items.toList()
    }
}
