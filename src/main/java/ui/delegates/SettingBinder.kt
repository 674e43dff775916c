package ui.delegates

import android.content.res.ColorStateList
import android.view.View
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import xl.a_2

class SettingBinder(
    private val holder: a_2<SettingItem, CellSettingBinding>
): (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.Z.apply {
            // An explicit colour wins; otherwise the bg_3ry theme colour is resolved on every
            // bind.
            itemSettingImage.backgroundTintList = ColorStateList.valueOf(holder.x().iconBackgroundColor ?: holder.b0.resolveThemeColor(R.attr.bg_3ry))
            // A null iconTint sets a null tint list, which removes any tint left from an earlier
            // bind.
            itemSettingImage.imageTintList = holder.x().iconTint?.let { ColorStateList.valueOf(holder.b0.resolveThemeColor(it)) }
            itemSettingImage.setImageDrawable(holder.x().iconDrawable)
            itemSettingImage.visibility = if (holder.x().iconDrawable != null) View.VISIBLE else View.GONE // Hide the image if icon is null

            itemSettingTitle.text = holder.x().title

            itemSettingSubTitle.text = holder.x().subtitle
            // A null subtitle is hidden as well as an empty one.
            itemSettingSubTitle.visibility = if (holder.x().subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE // Hide if empty

            // A null value shows as empty text.
            itemSettingValue.text = holder.x().value ?: ""

            itemSettingNotification.visibility = if (holder.x().isNotificationVisible) View.VISIBLE else View.GONE

            // Set the arrow visibility and drawable
            itemSettingArrow.visibility = if (holder.x().isArrowVisible) View.VISIBLE else View.GONE
            // The drawable is set even when the arrow is hidden; the default chevron is tinted
            // with text_icons_main.
            itemSettingArrow.setImageDrawable(
                holder.x().arrowDrawable
                    ?: holder.b0.getTintedDrawable(R.drawable.ic_chevron_right_24, holder.b0.resolveThemeColor(R.attr.text_icons_main))
            )
        }
    }
}
