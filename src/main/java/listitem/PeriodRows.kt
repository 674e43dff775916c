package listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellTextBinding

/** A one-line text row. */
object ItemBindingFactory : (LayoutInflater, ViewGroup) -> CellTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellTextBinding =
        CellTextBinding.inflate(inflater, parent, false)
}

/** The first [rowCount] rows of a list: a fixed set of choices. */
class ItemTypeMatcher(private val rowCount: Int) : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) = position < rowCount
}

/** Shows a row's text; a tap hands on the row's position. */
class ItemClickBinder(
    private val onClick: (Int) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CharSequence, CellTextBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CharSequence, CellTextBinding>) {
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        holder.bind { holder.binding.rootView.text = holder.item }
    }
}
