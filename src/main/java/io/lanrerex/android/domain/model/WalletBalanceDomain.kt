/*
 * Pairs a wallet address with an optional balance and the app currency, and turns the balance into
 * abbreviated text whose fractional tail is tinted. The parcel form writes the address, then the
 * balance as a Serializable, then the currency by enum name, and CREATOR reads them back in that
 * order.
 */
package io.lanrerex.android.domain.model

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.google.android.gms.common.annotation.KeepName

import currency.Currency

import app.numberformat.NumberFormatter

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import app.common.ext.MathPrecision

@KeepName
data class WalletBalanceDomain(
    val address: String,
    val balance: BigDecimal?,
    val appCurrency: Currency,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when no balance is known. For a formatted text such as "12.5K" in a locale
     * whose separator is '.', the span runs from index 2 to 5 and colors ".5K". With no separator
     * the span is empty and nothing is colored.
     */
    fun formatBalance(context: Context, color: Int): SpannableStringBuilder? {
        val value = balance ?: return null

        val balance = NumberFormatter.formatAbbreviated(value, MathPrecision.MIDDLE, appCurrency.symbol)

        // Configuration.locales exists from API 24, so older versions fall back to the single
        // deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        val separator = (NumberFormat.getInstance(locale) as DecimalFormat).decimalFormatSymbols.decimalSeparator

        // Everything from the decimal separator to the end gets the given color
        val sepIdx = balance.indexOf(separator)
        val endIdx = if (sepIdx == -1) balance.length else sepIdx

        return SpannableStringBuilder(balance).apply {
            setSpan(ForegroundColorSpan(color), endIdx, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(address)
        // writeSerializable accepts null, so a missing balance survives the round trip.
        parcel.writeSerializable(balance)
        parcel.writeString(appCurrency.name)
    }

    companion object CREATOR : Parcelable.Creator<WalletBalanceDomain> {
        override fun createFromParcel(parcel: Parcel): WalletBalanceDomain {
            val address = parcel.readString()!!
            val balance = parcel.readSerializable() as BigDecimal?
            val currency = Currency.valueOf(parcel.readString()!!)

            return WalletBalanceDomain(address, balance, currency)
        }

        override fun newArray(size: Int): Array<WalletBalanceDomain?> {
            return arrayOfNulls(size)
        }
    }
}
