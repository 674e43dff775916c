/*
 * Fills an empty-state list row from the holder's current AssetsListEmptyItem: title, subtitle,
 * button text, button style and whether the button shows. Payloads are ignored, so every call
 * rewrites all fields.
 */
package app.assets.list

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding
import buttons.ButtonStyleApplier

class AssetsListEmptyBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AssetsListEmptyItem, ItemAssetsListEmptyBinding>
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        holder.binding.title.text = holder.item.title
        val binding = holder.binding
        binding.subtitle.text = holder.item.subtitle
        binding.button.text = holder.item.buttonText
        // The style is applied even when the button is about to be hidden.
        ButtonStyleApplier.applyStyle(binding.button, holder.item.buttonStyle)
        // An empty buttonText hides the button with GONE, so it takes no space; any other text,
        // such as "Buy", shows it.
        binding.button.visibility = if (holder.item.buttonText.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
