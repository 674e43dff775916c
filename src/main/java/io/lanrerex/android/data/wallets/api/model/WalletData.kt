/*
 * Holds one wallet's record and lets it travel through an Android Parcel. The integer base selects
 * the wallet kind, and the derived flags below read it. writeToParcel and
 * WalletDataCreator.createFromParcel must handle the same fields in the same order, because a
 * Parcel has no field names.
 */
package io.lanrerex.android.data.wallets.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model2.WalletCover
import java.util.UUID

@Keep
data class WalletData(
    val id: String,
    val base: Int,
    val name: String,
    val walletAddress: String,
    val rootAddress: String?,
    val derivationPath: String? = null,
    val shortenedAddress: String,
    val cover: WalletCover,
    val isRestricted: Boolean,
    val isDeleted: Boolean = false,
    val txPushEnabled: Boolean = true,
    val indexNumber: Int = 0,
    val deletionSynchronizedDateMills: Long = 0,
    val isPhraseBackedUp: Boolean = true,
    val ledgerAddress: String? = null,
    val hwFingerprint: Int? = null
) : Parcelable {
    /**
     * The base codes are 0 seed, 1 private, 2 public-only, 3 ledger and 4 isRalvaVik; any other
     * value leaves all five flags false.
     */
    val isSeed: Boolean
        get() = base == 0
    val isPrivate: Boolean
        get() = base == 1
    val isPublicOnly: Boolean
        get() = base == 2
    val isLedger: Boolean
        get() = base == 3
    val isRalvaVik: Boolean
        get() = base == 4
    /**
     * A ledger wallet is derivable whatever its backup state, but a seed wallet only once its
     * phrase is backed up, so base 0 with isPhraseBackedUp false gives false.
     */
    val isDerivable: Boolean
        get() = (isSeed && isPhraseBackedUp) || isLedger

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints, 1 for true and 0 for false, and the reader treats any nonzero
     * value as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(base)
        out.writeString(name)
        out.writeString(walletAddress)
        out.writeString(rootAddress)
        out.writeString(derivationPath)
        out.writeString(shortenedAddress)
        // The cover writes its own fields inline at this point, and the reader restores them with
        // WalletCover.CREATOR at the same position.
        cover.writeToParcel(out, flags)
        out.writeInt(if (isRestricted) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (txPushEnabled) 1 else 0)
        out.writeInt(indexNumber)
        out.writeLong(deletionSynchronizedDateMills)
        out.writeInt(if (isPhraseBackedUp) 1 else 0)
        out.writeString(ledgerAddress)
        // presence flag, followed by the value when present
        if (hwFingerprint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hwFingerprint)
        }
    }

    class WalletDataCreator : Parcelable.Creator<WalletData> {
        override fun createFromParcel(parcel: Parcel): WalletData {
            // The !! reads assume the writer stored non-null strings there. A zero presence int
            // for hwFingerprint yields null without reading a second int.
            return WalletData(
                id = parcel.readString()!!,
                base = parcel.readInt(),
                name = parcel.readString()!!,
                walletAddress = parcel.readString()!!,
                rootAddress = parcel.readString(),
                derivationPath = parcel.readString(),
                shortenedAddress = parcel.readString()!!,
                cover = WalletCover.CREATOR.createFromParcel(parcel),
                isRestricted = parcel.readInt() != 0,
                isDeleted = parcel.readInt() != 0,
                txPushEnabled = parcel.readInt() != 0,
                indexNumber = parcel.readInt(),
                deletionSynchronizedDateMills = parcel.readLong(),
                isPhraseBackedUp = parcel.readInt() != 0,
                ledgerAddress = parcel.readString(),
                hwFingerprint = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out WalletData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletData> = WalletDataCreator()

        /**
         * Returns a new random UUID string on each call.
         */
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
