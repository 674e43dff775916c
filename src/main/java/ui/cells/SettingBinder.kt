/*
 * Binds one settings row from an ItemModel. The shared parts (icon, title, label, value, subvalue)
 * are bound first, then the trailing control is chosen by the item's subtype: ArrowItem shows a
 * chevron, FilterItem shows a checkbox with an optional subtitle color and title icon, SwitchItem
 * shows a switch, and PlainItem shows none. Because rows are recycled, everything a subtype may
 * change is reset to a default before the per-type branch runs.
 */
package ui.cells

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellSettingBinding

internal class SettingBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ItemModel, CellSettingBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.run {
            val item: ItemModel = holder.item
            val context: Context = root.context
            itemSettingImage.backgroundTintList =
                ColorStateList.valueOf(context.resolveThemeColor(R.attr.bg_3ry))
            itemSettingImage.imageTintList =
                ColorStateList.valueOf(context.resolveThemeColor(R.attr.text_icons_gray_500))
            // The icon is rebuilt only when count differs from the value cached in the view's tag.
            // A row rebound with the same count keeps its drawable, while a recycled row from
            // another item reloads it.
            if (itemSettingImage.getTag(R.id.tag_id) != item.count) {
                itemSettingImage.setImageDrawable(context.getTintedDrawable(item.count))
                itemSettingImage.setTag(R.id.tag_id, item.count)
            }
            itemSettingTitle.text = item.title
            itemSettingSubTitle.text = item.label
            // Each secondary text is hidden when it is null or empty, so missing lines collapse.
            itemSettingSubTitle.isVisible = !item.label.isNullOrEmpty()
            itemSettingValue.text = item.description
            itemSettingValue.isVisible = !item.description.isNullOrEmpty()
            itemSettingSubvalue.text = item.subtitle
            itemSettingSubvalue.isVisible = !item.subtitle.isNullOrEmpty()

            val valueParams = itemSettingValue.layoutParams as ConstraintLayout.LayoutParams
            val subvalueParams = itemSettingSubvalue.layoutParams as ConstraintLayout.LayoutParams
            // valueParams.u and subvalueParams.u take the id of the trailing control this subtype
            // shows. An ItemModel of any other type keeps whatever the previous bind set.
            when (item) {
                is ArrowItem, is PlainItem -> {
                    valueParams.u = itemSettingArrow.id
                    subvalueParams.u = itemSettingArrow.id
                }
                is FilterItem -> {
                    valueParams.u = checkbox.id
                    subvalueParams.u = checkbox.id
                }
                is SwitchItem -> {
                    valueParams.u = itemSettingSwitchView.id
                    subvalueParams.u = itemSettingSwitchView.id
                }
            }
            // Reassigning the params makes the views take the changed fields and lay out again.
            itemSettingValue.layoutParams = valueParams
            itemSettingSubvalue.layoutParams = subvalueParams
            // These defaults undo what a previous bind may have changed: FilterItem alters the
            // subtitle color and title icon, and SwitchItem can make the row non-clickable.
            itemSettingSubTitle.setTextColor(context.resolveThemeColor(R.attr.text_icons_gray_500))
            itemSettingTitle.setCompoundDrawableAtGravity(Gravity.END, null)
            root.isClickable = true
            when (item) {
                is ArrowItem -> {
                    checkbox.isVisible = false
                    itemSettingArrow.isVisible = true
                    itemSettingSwitchView.isVisible = false
                    itemSettingArrow.setImageDrawable(
                        context.getTintedDrawable(
                            R.drawable.ic_chevron_right_24,
                            context.resolveThemeColor(R.attr.text_icons_main),
                        ),
                    )
                }
                is PlainItem -> {
                    checkbox.isVisible = false
                    itemSettingArrow.isVisible = false
                    itemSettingSwitchView.isVisible = false
                }
                is FilterItem -> {
                    checkbox.isVisible = true
                    itemSettingArrow.isVisible = false
                    itemSettingSwitchView.isVisible = false
                    checkbox.setChecked(item.isChecked)
                    // This overrides the true set above: an item that is neither checked nor
                    // checkable hides the checkbox, while a checked item keeps it visible even
                    // when not checkable.
                    checkbox.isVisible = item.isChecked || item.isCheckable
                    // Falls back to the default gray when subtitleColorAttr is null.
                    itemSettingSubTitle.setTextColor(
                        item.subtitleColorAttr?.let(context::resolveThemeColor)
                            ?: context.resolveThemeColor(R.attr.text_icons_gray_500),
                    )
                    // A null titleIconRes passes null as the end drawable; a null
                    // titleIconTintAttr passes a null tint to getTintedDrawable.
                    itemSettingTitle.setCompoundDrawableAtGravity(
                        Gravity.END,
                        item.titleIconRes?.run {
                            context.getTintedDrawable(
                                item.titleIconRes!!,
                                item.titleIconTintAttr?.let(context::resolveThemeColor),
                            )
                        },
                    )
                }
                is SwitchItem -> {
                    checkbox.isVisible = false
                    itemSettingArrow.isVisible = false
                    itemSettingSwitchView.isVisible = true
                    itemSettingSwitchView.setChecked(item.isChecked)
                    itemSettingSwitchView.isEnabled = item.isEnabled
                    // The whole row's clickability follows isEnabled, together with the switch
                    // itself.
                    root.isClickable = item.isEnabled
                }
                else -> Unit
            }
        }
    }
}
