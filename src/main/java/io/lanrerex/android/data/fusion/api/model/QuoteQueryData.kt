/*
 * Carries a quote query and copies it into and out of an Android Parcel by hand. writeToParcel and
 * QuoteQueryDataCreator must keep the same field order and encoding. The nested builder lets
 * callers fill the fields step by step before building through the internal constructor.
 */
package io.lanrerex.android.data.fusion.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class QuoteQueryData(
    val amount: BigDecimal = BigDecimal.ZERO,
    val fromTokenAddress: String = "",
    val toTokenAddress: String = "",
    val slippage: Double? = null,
    val deadline: Double? = null,
    val isFusionSettingEnabled: Boolean = true,
) : Parcelable {

    /**
     * The builder has no slippage or deadline fields, so an object built this way always has both
     * set to null.
     */
    internal constructor(builder: QuoteQueryDataBuilder) : this(
        builder.amount,
        builder.fromTokenAddress,
        builder.toTokenAddress,
        null,
        null,
        builder.isFusionSettingEnabled,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeSerializable(amount)
        writeString(fromTokenAddress)
        writeString(toTokenAddress)
        // Each nullable double is written as an int flag first. For example, null writes just 0,
        // and a slippage of 0.5 writes 1 and then 0.5.
        if (slippage == null) writeInt(0) else {
            writeInt(1)
            writeDouble(slippage)
        }
        if (deadline == null) writeInt(0) else {
            writeInt(1)
            writeDouble(deadline)
        }
        writeInt(if (isFusionSettingEnabled) 1 else 0)
    }

    class QuoteQueryDataBuilder {
        var amount: BigDecimal = BigDecimal.ZERO
        var fromTokenAddress: String = ""
        var toTokenAddress: String = ""
        var isFusionSettingEnabled: Boolean = true
    }

    class QuoteQueryDataCreator: Parcelable.Creator<QuoteQueryData> {
        /**
         * Reads must follow the write order exactly. A null string from the parcel makes the !!
         * check throw.
         */
        override fun createFromParcel(parcel: Parcel): QuoteQueryData = with (parcel) {
            QuoteQueryData(
                amount = readSerializable() as BigDecimal,
                fromTokenAddress = readString()!!,
                toTokenAddress = readString()!!,
                slippage = if (readInt() == 0) null else readDouble(),
                deadline = if (readInt() == 0) null else readDouble(),
                isFusionSettingEnabled = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<QuoteQueryData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuoteQueryData> = QuoteQueryDataCreator()
    }
}
