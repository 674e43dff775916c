package app.soldemex

import androidx.recyclerview.widget.DiffUtil
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/**
 * A currency row is the same row when its code is; it is redrawn when anything else changed.
 */
class FiatCurrencyComparator : DiffUtil.ItemCallback<FiatCurrencyMetadataEntity>() {

    override fun areItemsTheSame(oldItem: FiatCurrencyMetadataEntity, newItem: FiatCurrencyMetadataEntity) =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: FiatCurrencyMetadataEntity, newItem: FiatCurrencyMetadataEntity) =
        oldItem == newItem
}
