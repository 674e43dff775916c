/*
 * Holds one contact row, matched across lists by contactId, and reports changed contents when any
 * field differs, background color included.
 */
package contacts.ui

import androidx.annotation.ColorInt
import app.diff.ItemDiffer

data class UIContactListItem(
    val contactName: String,
    val defaultAddress: String?,
    val addressCount: Int,
    val firstAddress: String,
    val firstAddressName: String,
    @ColorInt
    val backgroundColor: Int,
    val contactId: Long
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        // A null or non-UIContactListItem other gives null here, which never equals a Long id, so
        // the result is false.
        return (other as? UIContactListItem)?.contactId == contactId
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}
