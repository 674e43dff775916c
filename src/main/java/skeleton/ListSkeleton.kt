package skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.SkeletonCellKeyValueBinding
import ui.cells.IdentityDiffCallback

/** A list row still loading: a shimmering key-value placeholder. */
val ListSkeletonBindingInflater: (LayoutInflater, ViewGroup) -> SkeletonCellKeyValueBinding = { inflater, parent ->
    SkeletonCellKeyValueBinding.inflate(inflater, parent, false)
}

/** Matches the placeholder item ([IdentityDiffCallback]) that stands for a row not loaded yet. */
class ListSkeletonItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item === IdentityDiffCallback
}

/** Starts the shimmer of each placeholder row. */
object ListSkeletonBinder : (AdapterDelegateViewBindingViewHolder<IdentityDiffCallback, SkeletonCellKeyValueBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<IdentityDiffCallback, SkeletonCellKeyValueBinding>) {
        holder.binding.root.startShimmer()
    }
}
