/*
 * Binds one history filter button on every bind call. It sets the title, picks the text and
 * background colors from theme attributes by selection state, and shows, tints and wires the
 * optional icon. The icon is tinted with the text color. Its click goes to the enabled listener
 * when it is clickable and to the disabled listener otherwise. Without an icon, the text takes a
 * wider end margin.
 */
package app.history.filter

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.annotation.ColorInt
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimensionPixelSize
import app.common.ext.resolveThemeColor
import app.common.ext.setMarginEnd
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonBinding

internal class FilterButtonBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<HistoryFiltersButtonUiItem, ItemHistoryFiltersButtonBinding>,
    private val onEnabledClick: View.OnClickListener,
    private val onDisabledClick: View.OnClickListener
) : Function1<List<Any?>, Unit> {
    /**
     * Payloads are ignored, so a partial update still rebinds every view.
     */
    override fun invoke(payloads: List<Any?>) {
        holder.binding.textView.text = holder.item.title
        // Update text and background color depending on item selection state
        val selected = holder.item.isSelected
        @ColorInt
        val textColor: Int
        // Both branches pick the root view, so only the tint color differs between the two states.
        val backgroundView: View
        val backgroundColor: Int
        if (selected) {
            textColor = holder.context.resolveThemeColor(R.attr.static_white)
            backgroundView = holder.binding.root
            backgroundColor = holder.context.resolveThemeColor(R.attr.static_brand)
        } else {
            textColor = holder.context.resolveThemeColor(R.attr.text_icons_main)
            backgroundView = holder.binding.root
            backgroundColor = holder.context.resolveThemeColor(R.attr.bg_2ry)
        }
        backgroundView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        holder.binding.textView.setTextColor(textColor)
        // Update icon visibility, click listener and tint
        val item = holder.item
        val context = holder.context
        if (item.iconRes == null) {
            // The image is cleared as well as hidden, so no earlier item's icon stays set on the
            // view.
            holder.binding.iconImageView.setImageDrawable(null)
            holder.binding.iconImageView.visibility = View.GONE
            // The wider space_16 margin takes the end gap that the hidden icon would have filled.
            holder.binding.textView.setMarginEnd(context.getDimensionPixelSize(R.dimen.space_16))
        } else {
            holder.binding.iconImageView.setImageResource(item.iconRes)
            // SRC_IN keeps the icon's shape but paints it in the text color, so the icon and the
            // label change color together.
            holder.binding.iconImageView.setColorFilter(
                PorterDuffColorFilter(
                    textColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
            holder.binding.iconImageView.visibility = View.VISIBLE

            holder.binding.textView.setMarginEnd(context.getDimensionPixelSize(R.dimen.space_4))

            // Each branch sets a listener, which replaces the one left by an earlier bind. The
            // ripple background appears only when the icon is its own click target.
            if (item.isIconClickable) {
                holder.binding.iconImageView.setBackgroundResource(R.drawable.bkg_ripple_oval)
                holder.binding.iconImageView.setOnClickListener(onEnabledClick)
            } else {
                holder.binding.iconImageView.background = null
                holder.binding.iconImageView.setOnClickListener(onDisabledClick)
            }
        }
    }
}
