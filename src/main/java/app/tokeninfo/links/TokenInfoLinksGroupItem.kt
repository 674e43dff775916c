/*
 * List item holding a group of token links. An item counts as the same only when its links are
 * equal, and it gives no change payload, so any change rebinds the whole row.
 */
package app.tokeninfo.links

import android.annotation.SuppressLint
import app.base.fragment.TokenGroupItem
import app.diff.ItemDiffer

data class TokenInfoLinksGroupItem(val links: List<TokenGroupItem>) : ItemDiffer {
  override fun areItemTheSame(other: Any?) = other is TokenInfoLinksGroupItem && other.links == links
  @SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(other: Any?) = this == other
  override fun getChangePayload(newItem: Any?) = null
}
