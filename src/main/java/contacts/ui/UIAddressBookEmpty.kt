/*
 * Describes the empty address book state, treating every UIAddressBookEmpty as the same item with
 * no change payload.
 */
package contacts.ui

import app.diff.ItemDiffer

data class UIAddressBookEmpty(
    val canCreateContact: Boolean
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return other is UIAddressBookEmpty
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // Data-class equality, so a change in canCreateContact alone marks the contents as
        // changed.
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }

}
