/*
 * Tells DiffUtil how two snapshots of cart items differ, so the adapter only rebinds the rows that
 * changed. Two rows count as the same item when the cart items are equal. Their contents count as
 * the same when the adapter's isContentSame accepts the inner items and the quantity, total price
 * and old total price all match.
 */
package peltedor.cart.ui

import androidx.recyclerview.widget.DiffUtil

import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class CartItemDiffCallback(
    private val oldItems: List<STRCartItem>,
    private val newItems: List<STRCartItem>,
    private val adapter: CartItemsAdapterCallback
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemProduct = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        with(adapter) {
            // All four checks must pass. For example, a row whose only change is quantity going
            // from 1 to 2 is reported as changed and gets rebound.
            return oldItemProduct?.item?.isContentSame(newItem?.item) == true &&
                    oldItemProduct.quantity == newItem?.quantity &&
                    oldItemProduct.totalPrice == newItem.totalPrice &&
                    oldItemProduct.oldTotalPrice == newItem.oldTotalPrice
        }
    }
}
