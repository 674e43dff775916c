package app.soldemex

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/**
 * The currency rows' delegate takes every currency of the list.
 */
class ViewTypeId : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is FiatCurrencyMetadataEntity
}
