/*
 * Fills a setting cell from its item on every bind. It picks fallbacks for missing values and
 * hides views whose data is absent.
 */
package ui.delegates

import android.content.res.ColorStateList
import android.view.View
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SettingItem, CellSettingBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {
            // Every view is set on each bind, fallback cases included, so a recycled cell keeps
            // nothing from the row it showed before. A null background color falls back to the
            // theme's bg_3ry.
            itemSettingImage.backgroundTintList = ColorStateList.valueOf(holder.item.iconBackgroundColor ?: holder.context.resolveThemeColor(R.attr.bg_3ry))
            // iconTint is a theme attribute that is resolved to a color here. A null tint clears
            // any tint left from an earlier row.
            itemSettingImage.imageTintList = holder.item.iconTint?.let { ColorStateList.valueOf(holder.context.resolveThemeColor(it)) }
            itemSettingImage.setImageDrawable(holder.item.iconDrawable)
            itemSettingImage.visibility = if (holder.item.iconDrawable != null) View.VISIBLE else View.GONE // Hide the image if icon is null

            itemSettingTitle.text = holder.item.title

            itemSettingSubTitle.text = holder.item.subtitle
            itemSettingSubTitle.visibility = if (holder.item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE // Hide if empty

            // A null value shows as empty text, and the view stays visible either way.
            itemSettingValue.text = holder.item.value ?: ""

            itemSettingNotification.visibility = if (holder.item.isNotificationVisible) View.VISIBLE else View.GONE

            // Set the arrow visibility and drawable
            itemSettingArrow.visibility = if (holder.item.isArrowVisible) View.VISIBLE else View.GONE
            // Without a custom arrow drawable, a chevron tinted with the main text color is built
            // on each bind. The drawable is set even when the arrow is hidden.
            itemSettingArrow.setImageDrawable(
                holder.item.arrowDrawable
                    ?: holder.context.getTintedDrawable(R.drawable.ic_chevron_right_24, holder.context.resolveThemeColor(R.attr.text_icons_main))
            )
        }
    }
}
