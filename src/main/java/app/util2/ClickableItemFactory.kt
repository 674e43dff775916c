package app.util2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.cells.StatusMessageAdapterDelegate

/** The status message cells; a tap on a cell's button hands the button's id to [create]'s listener. */
object ClickableItemFactory {
    @JvmStatic
    fun create(onClick: ((Int) -> Unit)?): AdapterDelegate<List<Any>> =
        StatusMessageAdapterDelegate(onClick?.let { click -> { id: Int? -> if (id != null) click(id) } })
}
