/*
 * Holds one title/value pair and parcels it as two strings that NftTraitCreator reads back in the
 * same order; NftDetailsUiItem calls these methods directly to embed traits in its own parcel.
 */
package app.nft2

import android.os.Parcel
import android.os.Parcelable

class NftTrait(
    val title: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftTrait> = NftTraitCreator()
    }

    class NftTraitCreator : Parcelable.Creator<NftTrait> {
        /**
         * Both strings must be non-null, otherwise the read throws.
         */
        override fun createFromParcel(state: Parcel): NftTrait {
            return NftTrait(
                title = state.readString()!!,
                value = state.readString()!!
            )
        }

        override fun newArray(i: Int): Array<NftTrait?> {
            return arrayOfNulls(i)
        }
    }
}
