package app.assets.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTokenBinding
import ui.cells.TokenCell
import ui.cells.TokenCellDelegate
import ui.cells.TokenCellInflater
import ui.cells.TokenCellPredicate

/** The asset list's token rows: [isBlurred] blurs their amounts, a tap and a long tap go to [onClick] and [onLongClick]. */
fun tokenCellAdapterDelegate(
    isBlurred: () -> Boolean,
    onClick: (TokenCell) -> Unit,
    onLongClick: (View, TokenCell) -> Unit,
) = adapterDelegateViewBinding<TokenCell, Any, CellTokenBinding>(
    TokenCellInflater,
    on = TokenCellPredicate(),
    block = TokenCellDelegate(isBlurred, onClick, onLongClick),
)
