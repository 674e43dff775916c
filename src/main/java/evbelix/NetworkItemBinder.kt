/*
 * Fills a network row from its NetworkItem on each bind: it shows the logo with the item's icon,
 * hides the image series view, sets the name, and animates the selection icon to follow the
 * selected flag. Payloads are ignored.
 */
package evbelix

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.animateVisibility
import io.lanrerex.android.databinding.ItemEvbeLixBinding

class NetworkItemBinder(private val holder: AdapterDelegateViewBindingViewHolder<NetworkItem, ItemEvbeLixBinding>) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) = holder.binding.run{
        logo.isVisible = true
        imageSeries.isVisible = false
        logo.setImageResource(holder.item.iconResId)
        name.text = holder.item.name
        selectedIcon.animateVisibility(visible = holder.item.selected, duration = 150L)
    }
}
