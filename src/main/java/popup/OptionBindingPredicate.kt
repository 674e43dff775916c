/*
 * Inflates the divider row binding by reflectively calling its static inflate(LayoutInflater,
 * ViewGroup, boolean), with null as receiver and attachToParent false, so the row comes back
 * unattached for the adapter to add.
 */
package popup

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuDividerBinding

internal object OptionBindingPredicate :
    (LayoutInflater, ViewGroup) -> ItemOptionPopupMenuDividerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemOptionPopupMenuDividerBinding = ItemOptionPopupMenuDividerBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, parent, false) as ItemOptionPopupMenuDividerBinding
}
