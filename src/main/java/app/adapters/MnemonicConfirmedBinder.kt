/*
 * Binds a SeedPhraseCheckItem to a confirmed-phrase card. The card shows a one-based number, the
 * word only when visible, and a stroke color chosen from the item's flags.
 */
package app.adapters

import io.lanrerex.android.databinding.ItemMnemonicConfirmedBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class MnemonicConfirmedBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicConfirmedBinding>,
    private val selectedStrokeColor: Int,
    private val visibleStrokeColor: Int,
    private val defaultStrokeColor: Int,
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        val item = holder.item
        // Position is zero-based, so item 0 shows as "1".
        val position = (item.position + 1).toString()
        val word = item.word.takeIf { item.isVisible } ?: ""
        holder.binding.apply {
            this.position.text = position
            this.word.text = word
            // Error wins over selected, and neither flag gives the default stroke.
            rootView.strokeColor = when {
                item.isError -> selectedStrokeColor
                item.isSelected -> visibleStrokeColor
                else -> defaultStrokeColor
            }
        }
    }
}
