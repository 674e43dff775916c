package app.peltedor.ui2

import android.content.Context
import androidx.core.widget.NestedScrollView

internal class ScrollContainerFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        // NestedScrollView holds a single direct child and supports nested scrolling.
        return NestedScrollView(context, null)
    }
}
