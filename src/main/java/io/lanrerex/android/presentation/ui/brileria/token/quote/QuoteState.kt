/*
 * Models the quote screen as one of three states: loading, content or error. Every state carries
 * the same inputs: the token, the fiat amount, the deposit address and its read-only flag, the
 * preferred provider name and the fiat list. Only the content state adds the quote results.
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import io.lanrerex.android.brileria.model.BuyCryptoModel
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import java.math.BigDecimal

/**
 * Because the class is sealed, a `when` over a QuoteState covers every case with these three
 * subclasses. The abstract fields let callers read the inputs without knowing which state they
 * hold.
 */
sealed class QuoteState {
    abstract val token: BuyCryptoModel
    abstract val fiatAmount: Double
    abstract val depositToAddress: String
    /**
     * The isAddressReadOnly getter below only returns this value.
     */
    abstract val addressIsReadOnly: Boolean
    abstract val preferredProviderName: String?
    abstract val availableFiats: List<FiatCurrencyMetadataEntity>?
    val isAddressReadOnly: Boolean get() = addressIsReadOnly

    /**
     * With the defaults, a loading state needs only the token, address and read-only flag. The
     * amount then starts at 0.0 and the provider and fiat list at null.
     */
    data class LoadingState(
        override val token: BuyCryptoModel,
        override val fiatAmount: Double = 0.0,
        override val depositToAddress: String,
        override val addressIsReadOnly: Boolean,
        override val preferredProviderName: String? = null,
        override val availableFiats: List<FiatCurrencyMetadataEntity>? = null,
    ) : QuoteState()

    /**
     * Only ContentState guarantees a non-null availableFiats list and carries the quote results: token
     * amount, rate and providers.
     */
    data class ContentState(
        override val token: BuyCryptoModel,
        override val fiatAmount: Double,
        override val depositToAddress: String,
        override val addressIsReadOnly: Boolean,
        override val preferredProviderName: String?,
        override val availableFiats: List<FiatCurrencyMetadataEntity>,
        val tokenAmount: BigDecimal,
        val rate: BigDecimal,
        val providers: List<BrileRiaProviderUiModel>,
    ) : QuoteState()

    /**
     * Keeps the inputs but no quote results, and availableFiats may stay null here.
     */
    data class ErrorState(
        override val token: BuyCryptoModel,
        override val fiatAmount: Double,
        override val depositToAddress: String,
        override val addressIsReadOnly: Boolean,
        override val preferredProviderName: String?,
        override val availableFiats: List<FiatCurrencyMetadataEntity>?,
    ) : QuoteState()
}
