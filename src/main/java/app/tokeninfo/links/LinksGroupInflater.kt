/*
 * Inflates the links group item binding by calling its static inflate method through reflection.
 */
package app.tokeninfo.links

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenInfoLinksGroupBinding

internal object LinksGroupInflater :
  (LayoutInflater, ViewGroup) -> ItemTokenInfoLinksGroupBinding {

  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemTokenInfoLinksGroupBinding {
    val binding = ItemTokenInfoLinksGroupBinding::class.java.getMethod(
      "inflate",
      LayoutInflater::class.java,
      ViewGroup::class.java,
      java.lang.Boolean.TYPE
    ).invoke(null, layoutInflater, parent, false)
    
    return binding as ItemTokenInfoLinksGroupBinding
  }
}
