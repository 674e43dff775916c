package app.soldemex

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import io.lanrerex.android.feature.fiat.impl.databinding.ItemFiatCurrencyBinding

/**
 * A currency row: its flag, code and name, a check on the chosen one; a tap picks the row's
 * currency.
 */
class FiatPickDelegate(
    private val onClick: (FiatCurrencyMetadataEntity) -> Unit,
    private val adapter: FiatCurrencyAdapter,
) : (AdapterDelegateViewBindingViewHolder<FiatCurrencyMetadataEntity, ItemFiatCurrencyBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<FiatCurrencyMetadataEntity, ItemFiatCurrencyBinding>) {
        holder.itemView.setOnClickListener { onClick(holder.item) }
        holder.bind {
            with(holder.binding) {
                logo.text = holder.item.emoji
                code.text = holder.item.code
                name.text = holder.item.name
                check.isVisible = holder.item.code == adapter.metadata?.code
            }
        }
    }
}
