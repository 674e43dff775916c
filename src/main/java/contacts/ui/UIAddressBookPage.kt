package contacts.ui

import app.diff.ItemDiffer

internal data class UIAddressBookPage(
    val title: String,
    val items: List<UIContactListItem>
) : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        // Pages are matched by title alone.
        return (other as? UIAddressBookPage)?.title == title
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // other must be a UIAddressBookPage, or the cast throws.
        return items == (other as UIAddressBookPage).items
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}
