/*
 * Shows a seed phrase word and its index on each bind. The payload list is ignored.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.view.isInvisible
import io.lanrerex.android.databinding.ItemMnemonicWordBinding

class MnemonicWordViewBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<SeedPhraseWordItem, ItemMnemonicWordBinding>
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        with(delegate.binding) {
            position.text = delegate.item.index.toString()
            word.text = delegate.item.word
            // The row is hidden as INVISIBLE, not GONE, so an empty slot keeps its space. For
            // example, a word of "" or null hides the row while the index text is still set.
            root.isInvisible = delegate.item.word.isNullOrBlank()
        }
    }
}
