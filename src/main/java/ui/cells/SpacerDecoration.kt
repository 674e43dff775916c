/*
 * List model for a spacer row with a background colour attribute and a pixel height that the
 * differ can compare and that can be parceled. Every spacer is the same item, so only the content
 * check decides whether it is rebound. The two ints are parceled in field order.
 */
package ui.cells

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.Px
import app.diff.ItemDiffer
import io.lanrerex.android.R

/**
 * The defaults give a transparent spacer of zero height.
 */
class SpacerDecoration(
    @AttrRes val backgroundColor: Int = R.attr.static_transparent,
    @Px val height: Int = 0,
): ItemDiffer, Parcelable {
    override fun areItemTheSame(newItem: Any): Boolean = newItem is SpacerDecoration

    /**
     * Background colour and height are both compared, so a spacer whose height changes is treated
     * as changed and is rebound.
     */
    override fun areContentsTheSame(newItem: Any): Boolean {
        return if (newItem is SpacerDecoration) {
            backgroundColor == newItem.backgroundColor && height == newItem.height
        } else false
    }

    override fun getChangePayload(newItem: Any): Any? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads backgroundColor first and height second. Changing this write
        // order would silently swap the two values.
        parcel.writeInt(backgroundColor)
        parcel.writeInt(height)
    }

    class SpaceCellCreator : Parcelable.Creator<SpacerDecoration> {
        override fun createFromParcel(parcel: Parcel): SpacerDecoration {
            return SpacerDecoration(
                backgroundColor = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpacerDecoration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpacerDecoration> = SpaceCellCreator()
    }
}
