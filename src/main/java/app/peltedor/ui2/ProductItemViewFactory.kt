/*
 * Each call creates a new StoryRecyclerView for the held context and returns it typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import peltedor.ui.StoryRecyclerView

internal class ProductItemViewFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return StoryRecyclerView(context)
    }
}
