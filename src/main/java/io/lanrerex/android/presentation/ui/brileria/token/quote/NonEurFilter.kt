/*
 * Predicate that keeps every fiat currency except the one coded "EUR".
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

object NonEurFilter : (FiatCurrencyMetadataEntity) -> Boolean {
    override fun invoke(it: io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity): Boolean {
        return it.code != "EUR"
    }
}
