/*
 * Routes a click on the add-contact view to the address book view model's edit-contact navigation.
 */
package addressbook.book

import android.view.View
import io.lanrerex.android.addressbook.book.AddressBookFragment

class AddContactClickListener(private val fragment: AddressBookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.addressBookViewModel.openEditContact()
    }
}
