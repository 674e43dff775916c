/*
 * Adapter delegate setup: registers a bind block that shows the item's links and wires chip clicks
 * to onChipClick.
 */
package app.tokeninfo.links

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenInfoLinksGroupBinding

internal class LinksGroupDelegateInit(
  private val onChipClick: (Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<TokenInfoLinksGroupItem, ItemTokenInfoLinksGroupBinding>) -> Unit {

  override fun invoke(holderHolder: AdapterDelegateViewBindingViewHolder<TokenInfoLinksGroupItem, ItemTokenInfoLinksGroupBinding>) {
    // Runs on every bind, so a recycled holder always shows its current item's links.
    holderHolder.bind {
      holderHolder.binding.rootView.setLinks(holderHolder.item.links)
      holderHolder.binding.rootView.setChipClickListener(onChipClick)
    }
  }
}
