/*
 * Binds a SelectItem row's title, optional icon and check mark. A firstBind flag kept in this
 * binder lasts across every bind of the same holder.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ext.animateVisibility
import io.lanrerex.android.databinding.ItemSelectBinding

class SelectItemViewBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<SelectItem, ItemSelectBinding>,
    private var firstBind: Boolean,
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        with(delegate.binding) {
            val item = delegate.item

            title.text = item.title

            // The first bind sets the check mark directly, later binds animate it
            if (firstBind) {
                checkImage.isInvisible = !item.selected
            } else {
                checkImage.animateVisibility(item.selected)
            }

            image.setImageDrawable(item.icon)
            // With no icon, the image is set to GONE rather than INVISIBLE, so it takes no space.
            image.isVisible = item.icon != null

            // The flag is cleared after the first pass, so a later bind, such as one where
            // selected changes from false to true, animates the check mark.
            firstBind = false
        }
    }
}
