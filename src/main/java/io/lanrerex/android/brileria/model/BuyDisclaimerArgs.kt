/*
 * Carries the provider and terms URLs, fiat and token amounts, and chain and token details for a
 * buy disclaimer.
 */
package io.lanrerex.android.brileria.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BuyDisclaimerArgs(
    val url: String,
    val termsUrl: String,
    val fiatAmount: Double,
    val providerName: String,
    val chainId: Int,
    val tokenName: String,
    val tokenAmount: String,
    val tokenAddress: String,
    val currencyCode: String,
) : Parcelable
