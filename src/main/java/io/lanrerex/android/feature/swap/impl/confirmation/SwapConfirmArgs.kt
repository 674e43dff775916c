/*
 * Passes a swap quote, its gas limit, a permit flag, a token status and a list of reasons between
 * Android components through hand-written Parcelable code. writeToParcel and createFromParcel must
 * handle the fields in the same order: quote, gas limit, flag, status name, reason count, then
 * each reason.
 */
package io.lanrerex.android.feature.swap.impl.confirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.scan.result.TokenStatus
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.scam_protection.api.ReasonItem

@Keep
data class SwapConfirmArgs(
    val quote: QuoteQueryData,
    val quoteGasLimit: String = "",
    val isEip2612: Boolean,
    val tokenStatus: TokenStatus,
    val reasons: List<ReasonItem>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(quote, flags)
        writeString(quoteGasLimit)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isEip2612) 1 else 0)
        // The enum is stored by its name, so valueOf on the read side throws if the name matches
        // no TokenStatus constant.
        writeString(tokenStatus.name)
        // The count goes before the items so the reader knows how many reasons to read.
        writeInt(reasons.size)
        reasons.forEach {
            writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwapConfirmArgs> {
            override fun createFromParcel(parcel: Parcel): SwapConfirmArgs = with(parcel) {
                val quote = readParcelable<QuoteQueryData>(SwapConfirmArgs::class.java.classLoader) ?: throw NullPointerException()
                val quoteGasLimit = readString() ?: throw NullPointerException()
                val isEip2612 = readInt() != 0
                val tokenStatus = TokenStatus.valueOf(readString()!!)
                // The list is sized from this count, and the loop reads exactly that many reasons.
                val reasonsSize = readInt()
                val reasons = ArrayList<ReasonItem?>(reasonsSize)
                repeat(reasonsSize) {
                    val item = readParcelable<ReasonItem>(SwapConfirmArgs::class.java.classLoader)
                    reasons.add(item)
                }
                @Suppress("UNCHECKED_CAST")
                SwapConfirmArgs(
                    quote = quote,
                    quoteGasLimit = quoteGasLimit,
                    isEip2612 = isEip2612,
                    tokenStatus = tokenStatus,
                    reasons = reasons as List<ReasonItem>,
                )
            }

            override fun newArray(size: Int): Array<SwapConfirmArgs?> = arrayOfNulls(size)
        }
    }
}
