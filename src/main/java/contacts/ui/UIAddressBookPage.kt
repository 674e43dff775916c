/*
 * Represents one address book page, identified by its title and compared by its list of items.
 */
package contacts.ui

import app.diff.ItemDiffer

data class UIAddressBookPage(
    val items: List<Any?>,
    val title: String
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return (other as? UIAddressBookPage)?.title == title
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // Assumes other is a UIAddressBookPage, as after a true areItemTheSame; any other value
        // makes the cast throw. Title is not rechecked here.
        return items == (other as UIAddressBookPage).items
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}
