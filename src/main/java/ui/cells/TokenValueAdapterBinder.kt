/*
 * Sets up a token value cell holder. It wires the optional click callbacks and the ripple once,
 * then registers a bind block that restyles and rebinds the view for each item.
 */
package ui.cells

import app.migrations.applyItemStyle
import app.migrations.applyRippleBackground
import io.lanrerex.android.core.ui.databinding.CellTokenValueBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TokenValueAdapterBinder(
    private val onTokenClick: ((TokenValueCell) -> Unit)?,
    private val onIconStartClick: ((String?) -> Unit)?,
    private val onTitleActionClick: ((String) -> Unit)?,
    private val selectedProvider: (() -> Boolean)?,
) : (AdapterDelegateViewBindingViewHolder<TokenValueCell, CellTokenValueBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<TokenValueCell, CellTokenValueBinding>) {
        val binding = delegate.binding

        onTokenClick?.let { binding.root.setTokenClickListener(TokenClickListener(it)) }

        // The same callback serves both the start and the end icons.
        onIconStartClick?.let {
            binding.root.setIconStartClickListener(IconStartClickListener(it))
            binding.root.setIconEndClickListener(IconEndClickListener(it))
        }

        onTitleActionClick?.let { binding.root.setTitleActionClickListener(TitleActionClickListener(it)) }

        binding.root.applyRippleBackground()

        // This runs on every bind and ignores payloads, so each bind restyles and rebinds in full.
        delegate.bind { paylads ->

            binding.root.applyItemStyle(delegate.item)
            val item = delegate.item
            // The cell is selected only when selectedProvider exists and returns true, so a null
            // provider gives false.
            binding.root.bind(item, selectedProvider?.invoke() == true)
        }
    }
}
