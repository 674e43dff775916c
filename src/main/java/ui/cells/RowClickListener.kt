package ui.cells

import android.view.View
import xl.a_2

internal class RowClickListener<in T>(
    private val delegate: a_2<*, *>,
    private val clickListener: (T) -> Unit,
) : View.OnClickListener {

    /**
     * The item is read from the delegate at click time, so a recycled row reports its current
     * item.
     */
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        clickListener.invoke(delegate.x() as T)
    }
}
