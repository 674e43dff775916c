/*
 * Configures each new mnemonic chip holder. It resolves the theme colors once, wires the row click
 * to the callback, and registers MnemonicCheckBinder to redraw the chip on every bind.
 */
package app.adapters

import android.content.res.ColorStateList
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemMnemonicCheckBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class MnemonicCheckDelegate(
    private val onItemClick: (SeedPhraseCheckItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicCheckBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicCheckBinding>) {
        val context = holder.context

        val hiddenTint = context.resolveThemeColor(R.attr.bg_2ry)
            .let { ColorStateList.valueOf(it) }
        val hiddenTextColor = context.resolveThemeColor(R.attr.text_icons_main)

        // The error color attribute is what the binder receives as selectedTint and applies to
        // items with isError.
        val selectedTint = context.resolveThemeColor(R.attr.text_icons_error)
            .let { ColorStateList.valueOf(it) }
        val selectedTextColor = context.resolveThemeColor(R.attr.static_white)

        val visibleTint =
            ColorStateList.valueOf(context.resolveThemeColor(R.attr.static_brand))

        holder.itemView.setOnClickListener {
            // holder.item is read at click time, so the callback gets whichever item is currently
            // bound to this recycled row.
            onItemClick(holder.item)
        }

        holder.bind(
            MnemonicCheckBinder(
                holder,
                selectedTint,
                selectedTextColor,
                visibleTint,
                hiddenTint,
                hiddenTextColor,
            ),
        )
    }
}
