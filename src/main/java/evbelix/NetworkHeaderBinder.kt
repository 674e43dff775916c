/*
 * Copies the bound NetworkHeader's title and subtitle into the header views on each bind; payloads
 * are ignored, so every bind redraws both.
 */
package evbelix

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemEvbeLixDialogHeaderBinding

class NetworkHeaderBinder(private val holder: AdapterDelegateViewBindingViewHolder<NetworkHeader, ItemEvbeLixDialogHeaderBinding>) : (List<Any>) -> Unit {
  override fun invoke(payloads: List<Any>) = holder.binding.run {
    title.text = holder.item.title
    subtitle.text = holder.item.subtitle
  }
}
