package io.lanrerex.android.cells

import android.os.Parcelable
import androidx.annotation.Keep
import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image
import kotlinx.parcelize.Parcelize
import ui.address.CellImage

@Keep
@Parcelize
data class AddressCell(
    val address: String,
    val image: CellImage? = null,
    val name: String,
    val explorable: Boolean = false,
    val code: String? = null,
    val addendumImage: Image? = null,
    val addendumText: String? = null
) : ItemDiffer, Parcelable {

    /**
     * Identity compares only against another AddressCell's address, so any other type
     * is never reported as the same item.
     */
    override fun areItemTheSame(other: Any) = address == (other as? AddressCell)?.address

    /**
     * Content equality uses data class equals over every constructor field.
     */
    override fun areContentsTheSame(other: Any) = this == other

    override fun getChangePayload(newItem: Any): Any? = null

}
