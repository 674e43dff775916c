/*
 * A horizontal list of strings shown through a TextAdapter, with nested scrolling off. Every item
 * gets a gap of 3.35% of screen width after it, and the first also gets one before it.
 */
package peltedor.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ScreenMetrics

class StoryRecyclerView(context: Context) : RecyclerView(
    context, null, 0
) {
    private val adapter = TextAdapter()
    internal lateinit var onUserInteractionStarted: () -> Unit

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)
        isNestedScrollingEnabled = false

        val margin = (ScreenMetrics.bounds().width() * 0.0335).toInt()

        addItemDecoration(SpacingDecoration(margin))
    }

    fun setup(items: List<String>) {
        // Copies the list so the caller's later changes don't reach the adapter.
        adapter.items = items.toList()
    }
}
