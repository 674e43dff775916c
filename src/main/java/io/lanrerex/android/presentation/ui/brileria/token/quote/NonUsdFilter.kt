/*
 * Predicate that keeps every fiat currency except the one coded "USD".
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

object NonUsdFilter : (FiatCurrencyMetadataEntity) -> Boolean {
    override fun invoke(it: io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity): Boolean {
        return it.code != "USD"
    }
}
