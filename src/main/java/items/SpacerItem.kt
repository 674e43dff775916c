package items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Empty space at the end of a list: [width] and [height] in pixels (0 = match the parent), taking
 * [spanSize] columns of a grid.
 */
data class SpacerItem(val width: Int, val height: Int, val spanSize: Int)

/** Draws each [SpacerItem] as an empty view of its size. */
fun spacerAdapterDelegate(): AdapterDelegate<List<Any>> = object : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is SpacerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[position] as SpacerItem
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            if (item.width == 0) ViewGroup.LayoutParams.MATCH_PARENT else item.width,
            if (item.height == 0) ViewGroup.LayoutParams.MATCH_PARENT else item.height,
        )
    }
}
