/*
 * Parcels the token, chain and gas scope for send settings, with writeToParcel and ConfigCreator
 * sharing one field order.
 */
package io.lanrerex.android.presentation.ui.send.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.annotation.KeepName

import app.gas.GasScope

@KeepName
data class SendSettingsConfig(
    val tokenAddress: String? = null,
    val chainId: Int? = null,
    val scope: GasScope = GasScope.SEND,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenAddress)
        // For a non-null chainId the first also writes flag 1 and the second writes the value. For
        // null, only the second writes, giving a single 0 that the reader treats as null.
        chainId
            ?.also { out.writeInt(1) }
            .also { out.writeInt(chainId ?: 0) }
        // The enum is stored by name, and valueOf throws if the name matches no GasScope constant.
        out.writeString(scope.name)
    }

    class ConfigCreator : Parcelable.Creator<SendSettingsConfig> {
        override fun createFromParcel(parcel: Parcel): SendSettingsConfig {
            return SendSettingsConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                GasScope.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SendSettingsConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendSettingsConfig> = ConfigCreator()
    }
}
