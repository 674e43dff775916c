package addressbook.create

import contacts.ui.UIEditableAddressListItem as AddressItem

/**
 * The placeholder row at the end of the contact's address rows: the "add new address" row.
 */
object EmptyAddressItem

/**
 * Returns a copy with the empty placeholder row at the end; the input list is left unchanged.
 */
private object AppendEmptyItemFunction : (List<AddressItem>) -> List<Any> {

    override fun invoke(list: List<AddressItem>): List<Any> {
        val newList = list.toMutableList<Any>()
        newList.add(EmptyAddressItem)
        return newList
    }
}

fun List<AddressItem>.appendEmptyItem(): List<Any> = AppendEmptyItemFunction(this)
