/*
 * Describes a message to be signed: an id, the data, the wallet address and a SignMessageType. It
 * is both kotlinx-serializable and Parcelable, and its parcel form is written by hand as a long
 * followed by three strings.
 */
package io.lanrerex.android.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

import domain.swap.model.SignMessageType

@Serializable
data class EthSignItem(
    val id: Long,
    val data: String,
    val walletAddress: String,
    val signType: SignMessageType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(data)
        out.writeString(walletAddress)
        // The enum travels by its constant name, so the writer and the reader must share the same
        // constant names.
        out.writeString(signType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EthSignItem?> =
            object : Parcelable.Creator<EthSignItem?> {
                override fun createFromParcel(`in`: Parcel): EthSignItem? {
                    return EthSignItem(
                        `in`.readLong(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        SignMessageType.valueOf(`in`.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<EthSignItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
