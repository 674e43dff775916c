/*
 * Fills a Point row from its item: icon image, logo background tint, icon color filter, title and
 * description. Both colors are resolved from theme attributes.
 */
package showcase.adapter

import android.content.res.ColorStateList
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointBinding

internal class PointBinder(private val adapter: AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point, ItemShowcasePointBinding>) : Function1<List<Any>, Unit> {
    /**
     * Payloads are ignored, so every call rebinds all fields.
     */
    override fun invoke(payloads: List<Any>) {
        val binding = adapter.binding
        binding.logo.setImageResource(adapter.item.iconRes)
        // A null backgroundTint falls back to bg_3ry. The resolved color is wrapped as a
        // single-color state list.
        binding.logo.backgroundTintList =
            ColorStateList.valueOf(adapter.context.resolveThemeColor(adapter.item.backgroundTint ?: R.attr.bg_3ry))
        binding.logo.setColorFilter(
            adapter.context.resolveThemeColor(
                adapter.item.iconTint ?: R.attr.text_icons_gray_500
            )
        )
        binding.titleText.text = adapter.item.title
        binding.descriptionText.text = adapter.item.description
    }
}
