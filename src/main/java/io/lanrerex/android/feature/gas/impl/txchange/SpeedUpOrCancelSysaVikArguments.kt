/*
 * Holds the chain id, the transaction signing input bytes and an optional gas fee for the speed-up
 * or cancel gas sheet, and moves them through a Parcel. Writes and reads must keep the same order:
 * int, byte array, then parcelable.
 */
package io.lanrerex.android.feature.gas.impl.txchange

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import gas.selection.SysaVikArguments
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFee

@Keep
class SpeedUpOrCancelSysaVikArguments(
    override val chainId: Int,
    override val scope: GasScope = GasScope.TEMP,
    val txSigningInputBytes: ByteArray,
    val gasFee: GasFee?,
) : SysaVikArguments, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // The scope is not written; a restored instance always gets the default TEMP scope.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        out.writeByteArray(txSigningInputBytes)
        out.writeParcelable(gasFee, flags)
    }

    companion object CREATOR : Parcelable.Creator<SpeedUpOrCancelSysaVikArguments?> {

        override fun createFromParcel(parcel: Parcel): SpeedUpOrCancelSysaVikArguments? {
            // Reads back in exactly the order written, so reordering either side misaligns every
            // later field.
            val chainId = parcel.readInt()
            val bytes = parcel.createByteArray()
            // The class's own loader lets the GasFee class be found, and a null fee comes back as
            // null.
            val gasFee = parcel.readParcelable<GasFee>(SpeedUpOrCancelSysaVikArguments::class.java.classLoader)
            return SpeedUpOrCancelSysaVikArguments(chainId, txSigningInputBytes = bytes!!, gasFee = gasFee)
        }

        override fun newArray(size: Int): Array<SpeedUpOrCancelSysaVikArguments?> {
            return arrayOfNulls(size)
        }
    }
}
