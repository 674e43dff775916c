package performers

import app.tokendetails.ParentLayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTextBinding
import io.lanrerex.android.core.ui.databinding.CellTokenBinding
import ui.cells.TextDiffItem
import ui.cells.TokenCell
import ui.cells.TokenCellDelegate
import ui.cells.TokenCellInflater
import ui.cells.TokenCellPredicate

/**
 * The top gainer and loser rows ([TokenCell]) with [spacing] dp above and below; amounts blurred
 * while [isBlurred] says so, a tap goes to [onClick].
 */
fun performersDelegate(spacing: Int, isBlurred: () -> Boolean, onClick: (TokenCell) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TokenCell, Any, CellTokenBinding>(
        TokenCellInflater,
        TokenCellPredicate(),
        ParentLayoutInflater
    ) {
        val padding = (spacing * context.resources.displayMetrics.density).toInt()
        binding.root.setPadding(binding.root.paddingLeft, padding, binding.root.paddingRight, padding)
        TokenCellDelegate(isBlurred, onClick) { _, _ -> }.invoke(this)
    }

/** The text rows under the performers (section titles: [TextDiffItem]). */
fun performersFooterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TextDiffItem, Any, CellTextBinding>(
        { inflater, parent -> CellTextBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is TextDiffItem },
        ParentLayoutInflater
    ) {
        bind {
            binding.rootView.text = item.text
            binding.rootView.gravity = item.startIndex
        }
    }
