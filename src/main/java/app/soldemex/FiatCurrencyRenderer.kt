package app.soldemex

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.fiat.impl.databinding.ItemFiatCurrencyBinding

/**
 * One currency row's binding; the list attaches the row itself.
 */
object FiatCurrencyRenderer : (LayoutInflater, ViewGroup) -> ItemFiatCurrencyBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemFiatCurrencyBinding =
        ItemFiatCurrencyBinding.inflate(inflater, parent, false)
}
