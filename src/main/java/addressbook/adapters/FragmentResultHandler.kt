package addressbook.adapters

/**
 * Edits of the address rows of the contact editor, as the row delegates report them.
 */
interface FragmentResultHandler {
    fun onLabelChanged(addressId: Long, address: String)

    fun onNameChanged(addressId: Long, addressName: String)

    fun onContactClick(addressId: Long)
}
