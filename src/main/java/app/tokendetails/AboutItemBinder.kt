/*
 * Copies a TokenDetailsAboutItem onto a recycled about row: layout gravity, title text and style,
 * background color and token logo are all set on each bind.
 */
package app.tokendetails

import app.common.ext.loadTokenLogo
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsAboutBinding

internal class AboutItemBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsAboutItem, ItemTokenDetailsAboutBinding>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val item = adapter.item
        adapter.binding.rootView.gravity = item.gravity
        adapter.binding.title.text = item.name
        adapter.binding.title.setTextAppearance(item.textAppearance)
        // A null color clears the background instead of leaving it untouched, so a recycled row
        // never keeps the previous item's color.
        item.backgroundColor?.let {
            adapter.binding.root.setBackgroundColor(it)
        } ?: run {
            adapter.binding.root.background = null
        }
        adapter.binding.tokenImage.loadTokenLogo(item.tokenImage)
    }
}
