package cells

import app.tokendetails.ParentLayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.core.ui.databinding.CellTokenSafetyBinding
import ui.cells.AddressItem
import ui.cells.ChipItem
import ui.cells.TokenSafetyInflater
import ui.cells.TokenSafetyInitializer

/** The token's safety verdict with its verification providers; a tap goes to [onClick]. */
fun generateTokenSafetyDelegate(onClick: () -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<AddressItem, Any, CellTokenSafetyBinding>(
        TokenSafetyInflater,
        { item, _, _ -> item is AddressItem },
        ParentLayoutInflater,
        TokenSafetyInitializer(onClick)
    )

/**
 * A key and its value ([ChipItem]) with [spacing] dp above and below; a row with a clickableId
 * reports it with the row's binding to [onClick].
 */
fun generateKeyValueDelegate(spacing: Int, onClick: (Int, CellKeyValueBinding) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ChipItem, Any, CellKeyValueBinding>(
        { inflater, parent -> CellKeyValueBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is ChipItem },
        ParentLayoutInflater
    ) {
        binding.root.setOnClickListener { item.clickableId?.let { onClick(it, binding) } }
        bind {
            val padding = (spacing * context.resources.displayMetrics.density).toInt()
            binding.root.setPadding(binding.root.paddingLeft, padding, binding.root.paddingRight, padding)
            binding.root.isClickable = item.clickableId != null
            binding.leftTextView.text = item.keyText
            binding.rightTextView.text = item.valueText
            binding.rightTextView.setTextAppearance(item.valueTextAppearance)
            binding.shimmerLayout.root.visibility = android.view.View.GONE
        }
    }
