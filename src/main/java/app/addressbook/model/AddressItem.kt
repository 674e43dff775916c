package app.addressbook.model

/**
 * One address row of the contact being edited.
 */
data class AddressItem(
    val address: String,
    val addressId: Long,
    var addressName: String,
)

/**
 * The trailing "add address" row of the edit list.
 */
val EmptyAddressItem = AddressItem(address = "", addressId = Long.MIN_VALUE, addressName = "")
