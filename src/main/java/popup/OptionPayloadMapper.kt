/*
 * Divider rows need no setup: this initializer leaves the holder untouched and registers no click
 * listener and no bind block.
 */
package popup

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuDividerBinding

internal object OptionPayloadMapper :
    (AdapterDelegateViewBindingViewHolder<ActionMenuDivider, ItemOptionPopupMenuDividerBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ActionMenuDivider, ItemOptionPopupMenuDividerBinding>) {
    }
}
