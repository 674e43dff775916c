/*
 * Compares two snapshots of rows for DiffUtil, where each row is a list of STRProductItem.
 */
package productlist

import androidx.recyclerview.widget.DiffUtil

import com.fentavio.peltedor.data.managers.product.STRProductItem


class ProductDiffCallback(
    private val oldList: List<List<STRProductItem>>,
    private val newList: List<List<STRProductItem>>,
    private val mapper: ProductListAdapter
) :
    DiffUtil.Callback() {
    override fun e(): Int {
        return oldList.size
    }

    override fun d(): Int {
        return newList.size
    }

    /**
     * Checks only the first item of each row, and only its title, imageUrls, price and salesPrice;
     * two empty rows give null on both sides and so count as equal.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition].firstOrNull()
        val newItem = newList[newItemPosition].firstOrNull()
        return oldItem?.title == newItem?.title &&
                oldItem?.imageUrls == newItem?.imageUrls &&
                oldItem?.price == newItem?.price &&
                oldItem?.salesPrice == newItem?.salesPrice
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares whole rows with list equality, so every item and its own equals take part.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
