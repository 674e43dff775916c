/*
 * Wraps a view model as a nullable-String callback that forwards each selected address unchanged.
 */
package io.lanrerex.android.addressbook.picker

import app.addressbook.inject.AvatarPickerViewModel as AddressBookPickerViewModel

class ItemSelectedHandler(private val receiver: AddressBookPickerViewModel?) : (String?) -> Unit {
  override fun invoke(p1: String?) {
    // The !! throws if the handler was built with a null receiver.
    receiver!!.setSelectedAddress(p1)
  }
}
