/*
 * Carries the options for the wallet personalization screen as a Parcelable value so it can travel
 * in Android bundles. Serialization is hand-written: writeToParcel and
 * InfoCreator.createFromParcel must write and read the fields in the same order. Each nullable
 * Boolean, enum or Int is preceded by an int presence flag, 0 for absent and 1 for present.
 */
package io.lanrerex.android.presentation.ui.newWallet.personalize

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.model2.WalletCover
import io.lanrerex.android.analytics.AnalyticsEvent

@Keep
data class PersonalizeWalletInfo(
    val isImport: Boolean,
    val analyticsScreen: AnalyticsEvent.Screen,
    val showAgreement: Boolean = false,
    val isReadOnly: Boolean = false,
    val isRestricted: Boolean = false,
    val address: String? = null,
    val walletName: String? = null,
    val analyticsImportedManually: Boolean? = null,
    val analyticsImportFormat: AnalyticsEvent.ImportFormat? = null,
    val cover: WalletCover? = null,
    val hwFingerprint: Int? = null,
) : Parcelable {

    /**
     * True exactly when hwFingerprint was supplied, whatever its value.
     */
    fun isRalvaVik() = hwFingerprint != null

    //region Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isImport) 1 else 0)
        // Enums are written by name and restored with valueOf, which throws if the name matches no
        // constant.
        out.writeString(analyticsScreen.name)
        out.writeInt(if (showAgreement) 1 else 0)
        out.writeInt(if (isReadOnly) 1 else 0)
        out.writeInt(if (isRestricted) 1 else 0)
        out.writeString(address)
        out.writeString(walletName)
        // Example: null writes only 0, false writes 1 then 0, and true writes 1 then 1.
        analyticsImportedManually.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
        analyticsImportFormat.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
        // No presence flag is written here because writeParcelable records a null cover itself.
        out.writeParcelable(cover, flags)
        hwFingerprint.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizeWalletInfo> = InfoCreator()
    }

    class InfoCreator : Parcelable.Creator<PersonalizeWalletInfo> {
        override fun createFromParcel(parcel: Parcel) = PersonalizeWalletInfo(
            parcel.readInt() != 0,
            AnalyticsEvent.Screen.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else AnalyticsEvent.ImportFormat.valueOf(parcel.readString()!!),
            parcel.readParcelable(PersonalizeWalletInfo::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<PersonalizeWalletInfo?> = arrayOfNulls(size)
    }
    //endregion
}
