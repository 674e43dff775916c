/*
 * Sets a click listener on the load-more row's root view, so a tap anywhere on the row calls the
 * given ShowMoreClickedReference.
 */
package app.tokendetails

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsLoadMoreBinding

class LoadMoreDelegateInit(
    onShowMoreClick: ShowMoreClickedReference
) : (Any) -> Unit {
    private val onShowMoreClick: () -> Unit = onShowMoreClick

    override fun invoke(holder: Any) {
        // Only the holder's class is checked at runtime; its type arguments are erased.
        @Suppress("UNCHECKED_CAST")
        holder as AdapterDelegateViewBindingViewHolder<Unit, ItemTokenDetailsLoadMoreBinding>
        holder.binding.root.setOnClickListener(ShowMoreClickListener(onShowMoreClick))
    }
}
