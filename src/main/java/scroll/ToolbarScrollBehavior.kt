package scroll

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Lifts the views over a list ([attach]) by [elevationDp] while the list is scrolled away from its
 * top, flat again at the top; the listener goes with the fragment's view.
 */
class ToolbarScrollBehavior(private val fragment: Fragment, private val elevationDp: Int) {

    fun attach(list: RecyclerView, views: List<View>) {
        val elevation = elevationDp * list.resources.displayMetrics.density
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lifted = recyclerView.canScrollVertically(-1)
                views.forEach { it.elevation = if (lifted) elevation else 0f }
            }
        }
        list.addOnScrollListener(listener)
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = list.removeOnScrollListener(listener)
        })
    }
}
