/*
 * Sets up a network row holder: a click anywhere on the row passes the holder's current item to
 * onItemClick, and a NetworkItemBinder fills the row on binding.
 */
package evbelix

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemEvbeLixBinding

class NetworkItemDelegate(private val onItemClick: (NetworkItem) -> Unit) : (AdapterDelegateViewBindingViewHolder<NetworkItem, ItemEvbeLixBinding>) -> Unit {
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NetworkItem, ItemEvbeLixBinding>) {
    holder.itemView.setOnClickListener { onItemClick(holder.item) }
    holder.bind(NetworkItemBinder(holder))
  }
}
