package delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assets.cells.tokenCellAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.cells.TokenCell

/** The buy list's token rows (never blurred, no long tap); a tap goes to [onClick]. */
fun tokenAdapterDelegate(onClick: (TokenCell) -> Unit) = tokenCellAdapterDelegate({ false }, onClick, { _, _ -> })

/** An empty row for any item no other delegate of the list draws. */
fun defaultAdapterDelegate(): AdapterDelegate<List<Any>> = object : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] !is TokenCell

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit
}
