package app.tokeninfo.links

import app.adapter.AdapterDelegateViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenInfoLinksGroupBinding

internal class LinksGroupDelegateInit(
  private val onChipClick: (Int) -> Unit
) : (AdapterDelegateViewHolder<TokenInfoLinksGroupItem, ItemTokenInfoLinksGroupBinding>) -> Unit {

  /**
   * Registers a bind block, so links and listener refresh every time the holder is bound.
   */
  override fun invoke(holderHolder: AdapterDelegateViewHolder<TokenInfoLinksGroupItem, ItemTokenInfoLinksGroupBinding>) {
    holderHolder.bind {
      holderHolder.binding.linksView.setLinks(holderHolder.item.links)
      // The same click callback is set on every bind.
      holderHolder.binding.linksView.setChipClickListener(onChipClick)
    }
  }
}
