package addressbook.create

import app.addressbook.model.AddressItem
import app.addressbook.model.EmptyAddressItem

/**
 * Returns a copy with the empty placeholder row at the end; the input list is left unchanged.
 */
private object AppendEmptyItemFunction : (List<AddressItem>) -> List<AddressItem> {

    override fun invoke(list: List<AddressItem>): List<AddressItem> {
        val newList = list.toMutableList()
        newList.add(EmptyAddressItem)
        return newList
    }
}

fun List<AddressItem>.appendEmptyItem(): List<AddressItem> = AppendEmptyItemFunction(this)
