/*
 * Binds a SeedPhraseCheckItem to a mnemonic chip. It shows the word and picks a background tint
 * and text color from the item's flags, using colors the creating delegate resolved once per
 * holder.
 */
package app.adapters

import android.content.res.ColorStateList
import io.lanrerex.android.databinding.ItemMnemonicCheckBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class MnemonicCheckBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicCheckBinding>,
    private val selectedTint: ColorStateList,
    private val selectedTextColor: Int,
    private val visibleTint: ColorStateList,
    private val hiddenTint: ColorStateList,
    private val hiddenTextColor: Int,
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so every bind rereads holder.item and redraws the whole chip.
     */
    override fun invoke(p1: List<Any>) {
        val item = holder.item
        holder.binding.apply {
            rootView.text = item.word
            // Error is tested first, so an item with both isError and isSelected gets the error
            // tint. Error and selected items both use selectedTextColor.
            when {
                item.isError -> {
                    // Mnemonic Error
                    rootView.backgroundTintList = selectedTint
                    rootView.setTextColor(selectedTextColor)
                }

                !item.isSelected -> {
                    // Mnemonic Unselected
                    rootView.backgroundTintList = hiddenTint
                    rootView.setTextColor(hiddenTextColor)
                }

                else -> {
                    // Mnemonic Selected
                    rootView.backgroundTintList = visibleTint
                    rootView.setTextColor(selectedTextColor)
                }
            }
        }
    }
}
