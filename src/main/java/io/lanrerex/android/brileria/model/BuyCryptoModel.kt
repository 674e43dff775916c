/*
 * Carries one chosen token with its chain, address and fiat currency metadata.
 */
package io.lanrerex.android.brileria.model

import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from these constructor properties.
 */
@Keep
@Parcelize
data class BuyCryptoModel(
    val name: String,
    val code: String,
    val imageUrl: String?,
    val chainId: Int,
    val address: String,
    val fiat: FiatCurrencyMetadataEntity,
) : Parcelable
