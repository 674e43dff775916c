/*
 * Holds the history filter choices, and `DEFAULT` holds every constructor default.
 * `LantaVanFilters` and `HistoryTokenFilter` write themselves into the same parcel, and their
 * `CREATOR`s read them back at that point. Because of this, the write and read orders must match
 * field for field. `transactionType` is stored by its enum name and restored with `valueOf`, so a
 * name that is not in `TransactionType` throws `IllegalArgumentException` on read.
 */
package io.lanrerex.android.domain.history.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import activity.TransactionType

@Keep
data class HistoryFiltersSettings(
    val scamFilters: LantaVanFilters = LantaVanFilters.DEFAULT,
    val query: String? = null,
    val fromTimeMillis: Long? = null,
    val toTimeMillis: Long? = null,
    val token: HistoryTokenFilter? = null,
    val transactionType: TransactionType = TransactionType.ALL,
    val isOnlyActive: Boolean = false,
    val isHideAllNft: Boolean = true,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This is written first and has no presence flag, so `scamFilters` is never null, and
            // `createFromParcel` must begin with `LantaVanFilters.CREATOR`.
            scamFilters.writeToParcel(this, flags)
            writeString(query)
            // Nullable values are prefixed with a presence flag
            if (fromTimeMillis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fromTimeMillis)
            }
            if (toTimeMillis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(toTimeMillis)
            }
            if (token == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The token's own data follows flag 1, and the reader calls
                // `HistoryTokenFilter.CREATOR` only when the flag is nonzero, so both sides stay
                // aligned.
                token.writeToParcel(this, flags)
            }
            writeString(transactionType.name)
            writeInt(if (isOnlyActive) 1 else 0)
            writeInt(if (isHideAllNft) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * `DEFAULT` has scam filters at `LantaVanFilters.DEFAULT`, no query, time range or token,
         * `TransactionType.ALL`, `isOnlyActive` false and NFTs hidden.
         */
        @JvmField
        val DEFAULT = HistoryFiltersSettings()

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryFiltersSettings> = object : Parcelable.Creator<HistoryFiltersSettings> {

            override fun createFromParcel(parcel: Parcel): HistoryFiltersSettings {
                // Example: with `fromTimeMillis` 1000 and `toTimeMillis` null, the parcel holds 1,
                // 1000, then 0. The reader rebuilds 1000 and null, then goes on to the token flag.
                return HistoryFiltersSettings(
                    LantaVanFilters.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else HistoryTokenFilter.CREATOR.createFromParcel(parcel),
                    TransactionType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<HistoryFiltersSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
