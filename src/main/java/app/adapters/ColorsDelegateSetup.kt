/*
 * Resolves three theme colors from the holder's context once per holder. It passes them to a
 * MnemonicConfirmedBinder that is registered as the bind callback, so later binds reuse these
 * values and do not resolve them again.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemMnemonicConfirmedBinding

object ColorsDelegateSetup : (AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicConfirmedBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SeedPhraseCheckItem, ItemMnemonicConfirmedBinding>) {
        with(holder.context) {
            val defaultColor = resolveThemeColor(R.attr.static_transparent)
            val brandColor = resolveThemeColor(R.attr.static_brand)
            val errorColor = resolveThemeColor(R.attr.text_icons_error)
            // The arguments go in the order error, brand, default, which is not the order they
            // were resolved in. Keep this order in line with MnemonicConfirmedBinder's parameters.
            holder.bind(MnemonicConfirmedBinder(holder, errorColor, brandColor, defaultColor))
        }
    }
}
