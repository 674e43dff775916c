package gas.selection

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.ext.setClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.feature.gas.impl.databinding.ItemSysaVikBinding
import ui.cells.GasFeeItem

/**
 * The fee list sheet's row delegate.
 */
internal object ChannelFactory {

    /**
     * A tap reports the row's [GasFeeItem.sortKey] when [rawType] is set, else its adapter
     * position, with whether the row was the selected one.
     */
    fun create(rawType: Boolean, itemClickListener: (Int, Boolean) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<GasFeeItem, Any, ItemSysaVikBinding>(
            { inflater, parent -> ItemSysaVikBinding.inflate(inflater, parent, false) }
        ) {
            // The row's binding keeps only its root; the views are looked up by id.
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
            val title = itemView.findViewById<TextView>(R.id.title)
            val subtitle = itemView.findViewById<TextView>(R.id.subtitle)
            val gasPriceGwei = itemView.findViewById<TextView>(R.id.gasPriceGwei)
            val gasPriceFiat = itemView.findViewById<TextView>(R.id.gasPriceFiat)
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            checkBox.isClickable = false
            itemView.setClickListener {
                itemClickListener(if (rawType) item.sortKey else bindingAdapterPosition, item.selected)
            }
            bind {
                imageView.setImageResource(item.icon)
                title.text = item.title
                subtitle.text = item.eta
                subtitle.isVisible = item.eta != null
                gasPriceGwei.text = item.fee
                gasPriceFiat.text = item.subFee
                checkBox.isChecked = item.selected
            }
        }
}
