/*
 * Holds the chain id, gas scope and gas limit for the gas selection screen with transaction cost,
 * and moves them through a Parcel as int, enum name, int, read back in that order.
 */
package io.lanrerex.android.feature.gas.impl.txcost

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import gas.selection.SysaVikArguments
import app.gas.GasScope

@Keep
class SysaVikWithTxCostArguments(
    override val chainId: Int,
    override val scope: GasScope,
    val gasLimit: Int,
) : SysaVikArguments, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(chainId)
        // The enum is stored by name, and on read valueOf throws if the name matches no GasScope
        // constant.
        out.writeString(scope.name)
        out.writeInt(gasLimit)
    }

    companion object CREATOR : Parcelable.Creator<SysaVikWithTxCostArguments?> {

        override fun createFromParcel(parcel: Parcel): SysaVikWithTxCostArguments? {
            val chainId = parcel.readInt()
            // The string is never null here because the scope name is always written, and the !!
            // fails fast otherwise.
            val scope = GasScope.valueOf(parcel.readString()!!)
            val gasLimit = parcel.readInt()
            return SysaVikWithTxCostArguments(chainId, scope, gasLimit)
        }

        override fun newArray(size: Int): Array<SysaVikWithTxCostArguments?> {
            return arrayOfNulls(size)
        }
    }
}
