/*
 * Binds a settings switch row from the holder's current SettingItem. A non-empty payload list
 * updates only the switch; SettingItem yields a payload only when isChecked differs. Otherwise
 * every view is rebound: icon, title, subtitle, switch, enabled state and the optional info icon
 * that opens the item's popup.
 */
package ui.delegates

import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.common.ext.createIconInfo
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import popup.MessageDialogRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingSwitchBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingSwitchBinding>,
    private val checkedListener: CompoundButton.OnCheckedChangeListener,
    private val itemClickListener: (MessageDialogRequest) -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val partialChange = payloads.isNotEmpty()
        val item = delegate.item

        if (partialChange) {
            // The check listener is detached while isChecked is set, so a programmatic change does
            // not run SettingSwitchCheckListener. It is reattached afterwards.
            delegate.binding.toggleSwitch.setOnCheckedChangeListener(null)
            delegate.binding.toggleSwitch.isChecked = item.isChecked
            delegate.binding.toggleSwitch.setOnCheckedChangeListener(checkedListener)
        } else {
            delegate.binding.apply {
                image.setImageDrawable(item.iconDrawable)
                image.isVisible = item.iconDrawable != null

                // isTitleSingleLine defaults to true when a subtitle is given, giving one title
                // line; false allows two.
                titleText.setSingleLine(item.isTitleSingleLine)
                titleText.maxLines = if (item.isTitleSingleLine) 1 else 2
                titleText.text = item.title
                subtitleText.text = item.subtitle
                subtitleText.isVisible = !item.subtitle.isNullOrEmpty()

                toggleSwitch.setOnCheckedChangeListener(null)
                toggleSwitch.isChecked = item.isChecked
                toggleSwitch.setOnCheckedChangeListener(checkedListener)

                // A disabled row disables both the root and the switch and draws the switch at
                // half opacity.
                root.isEnabled = item.isEnabled
                toggleSwitch.isEnabled = item.isEnabled
                toggleSwitch.alpha = if (item.isEnabled) 1f else 0.5f

                if (item.popupMessage != null) {
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        delegate.context.createIconInfo(
                            R.drawable.ic_info_16,
                            R.attr.text_icons_gray_500
                        ),
                        null,
                    )
                    // callbackClass 0 selects ItemClickListener's popup branch, which needs the
                    // non-null popupMessage checked above.
                    titleText.setOnClickListener(ItemClickListener(itemClickListener, delegate, 0))
                } else {
                    // All compound drawables are cleared, so a recycled row loses the info icon of
                    // a previous popup item.
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }
}
