package tokencells

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTokenBinding
import io.lanrerex.android.core.ui.databinding.ItemLoadingFooterBinding
import ui.cells.HiddenTokenItem
import ui.cells.IdentityDiffCallback

/**
 * A hidden token's row of the hidden tokens list, drawn in the app's token cell: its logo, name,
 * balances and, in the all-networks list, its network's icon. A tap and a long press go to the
 * given callbacks.
 */
fun hiddenTokenAdapterDelegate(
    imageLoader: RequestManager,
    onClick: (HiddenTokenItem) -> Unit,
    onLongClick: (View, HiddenTokenItem) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<HiddenTokenItem, Any, CellTokenBinding>(
        { inflater, parent -> CellTokenBinding.inflate(inflater, parent, false) }
    ) {
        binding.root.setOnClickListener { onClick(item) }
        binding.root.setOnLongClickListener { view ->
            onLongClick(view, item)
            true
        }
        bind {
            binding.tokenName.text = item.name
            binding.amountText.text = item.amounts.amount
            binding.fiatAmountText.text = item.amounts.fiatAmount
            imageLoader.load(item.icon.logoUrl).into(binding.logoImage)
            binding.networkImage.isVisible = item.chainIcon != null
            item.chainIcon?.let(binding.networkImage::setImageResource)
        }
    }

/** The list's placeholder row, shown until the first token list arrives. */
fun loadingDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<IdentityDiffCallback, Any, ItemLoadingFooterBinding>(
        { inflater, parent -> ItemLoadingFooterBinding.inflate(inflater, parent, false) }
    ) {}
