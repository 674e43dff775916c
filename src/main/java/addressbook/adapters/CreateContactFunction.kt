/*
 * No-argument action that forwards straight to the callback's onCreateContact.
 */
package addressbook.adapters

class CreateContactFunction(
    private val callback: AddressBookCallback,
) : () -> Unit {
    override fun invoke() {
        callback.onCreateContact()
    }
}
