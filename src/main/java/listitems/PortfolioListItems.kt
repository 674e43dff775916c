package listitems

import android.view.View
import android.widget.TextView
import app.tokendetails.ParentLayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioTitleWithPeriodBinding
import ui.cells.ChipItem
import ui.cells.H3TextIconsCell

/**
 * The portfolio's figure rows (a key and its value, [ChipItem]) with [spacing] dp above and below;
 * the values are blurred while [isBlurred] says so (hidden balances).
 */
fun holdingsDelegate(spacing: Int, isBlurred: () -> Boolean): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ChipItem, Any, CellKeyValueBinding>(
        { inflater, parent -> CellKeyValueBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is ChipItem },
        ParentLayoutInflater
    ) {
        bind {
            val padding = (spacing * context.resources.displayMetrics.density).toInt()
            binding.root.setPadding(binding.root.paddingLeft, padding, binding.root.paddingRight, padding)
            binding.leftTextView.text = item.keyText
            binding.rightTextView.text = item.valueText
            binding.rightTextView.blurred = isBlurred()
            binding.rightTextView.setTextAppearance(item.valueTextAppearance)
            binding.shimmerLayout.root.visibility = View.GONE
        }
    }

/** A section title with an info button ([H3TextIconsCell]); a tap on the button reports the row's id to [onClick]. */
fun infoTitleDelegate(onClick: (String) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<H3TextIconsCell, Any, ItemPortfolioTitleWithPeriodBinding>(
        { inflater, parent -> ItemPortfolioTitleWithPeriodBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is H3TextIconsCell },
        ParentLayoutInflater
    ) {
        binding.root.findViewById<View>(R.id.info_button).setOnClickListener { onClick(item.clickIconId) }
        bind {
            binding.root.findViewById<TextView>(R.id.title).text = item.text
            binding.root.findViewById<View>(R.id.info_button).visibility =
                if (item.iconEnd != null) View.VISIBLE else View.GONE
        }
    }
