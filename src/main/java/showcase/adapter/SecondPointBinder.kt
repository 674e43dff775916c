/*
 * Fills a Point2 row from its item: the icon image, a theme-resolved icon color filter, then the
 * title and description texts.
 */
package showcase.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding

internal class SecondPointBinder(private val adapter: AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point2, ItemShowcasePointSecondBinding>) : Function1<List<Any>, Unit> {
    /**
     * Payloads are ignored, so every call rebinds all fields, even for a partial update.
     */
    override fun invoke(payloads: List<Any>) {
        val binding = adapter.binding
        binding.logo.setImageResource(adapter.item.iconRes)
        // Unlike Point rows, no background tint is set; a null iconTint falls back to
        // text_icons_gray_500.
        binding.logo.setColorFilter(
            adapter.context.resolveThemeColor(
                adapter.item.iconTint ?: R.attr.text_icons_gray_500
            )
        )
        // The texts are copied from the item as they are, with no fallback.
        binding.titleText.text = adapter.item.title
        binding.descriptionText.text = adapter.item.description
    }
}
