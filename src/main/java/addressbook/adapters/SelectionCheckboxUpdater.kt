/*
 * Bind callback that shows the checkbox only when the bound item is checked and hides it
 * otherwise. Core-ktx's isVisible set to false means GONE. Payloads are ignored, so partial and
 * full binds do the same work.
 */
package addressbook.adapters

import androidx.core.view.isVisible
import app.addressbook.inject.DefaultAvatarItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemDefaultAvatarBinding

class SelectionCheckboxUpdater(
    private val delegate: AdapterDelegateViewBindingViewHolder<DefaultAvatarItem, ItemDefaultAvatarBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(delegate.binding) {
            checkbox.isVisible = delegate.item.isChecked
        }
    }
}
