/*
 * Compares old and new string lists for DiffUtil. e and d return the old and new sizes. Both a and
 * b treat two positions as matching only when their strings are equal.
 */
package peltedor.ui

import androidx.recyclerview.widget.DiffUtil

class TextDiffCallback(
    private val oldItems: List<String>,
    private val newItems: List<String>,
    private val owner: TextAdapter
) : DiffUtil.Callback() {

    override fun e(): Int {
        return oldItems.size
    }

    override fun d(): Int {
        return newItems.size
    }

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return oldItem == newItem
    }
}
