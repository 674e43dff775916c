/*
 * Wraps a transaction item with a send flag so both can pass through an Android Parcel.
 * writeToParcel stores the item and then the flag as 1 or 0, and ParcelCreator reads them back in
 * that same order.
 */
package io.lanrerex.android.data.web3.browser

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.lanrerex.android.data.web3.api.model.EthTxItem

@Keep
data class EthTxItemWrapper(
    val txItem: EthTxItem,
    val isSendTx: Boolean
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EthTxItemWrapper> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<EthTxItemWrapper> {
        override fun createFromParcel(parcel: Parcel): EthTxItemWrapper =
            EthTxItemWrapper(
                parcel.readParcelable(EthTxItemWrapper::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<EthTxItemWrapper?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(txItem, flags)
        out.writeInt(if (isSendTx) 1 else 0)
    }
}
