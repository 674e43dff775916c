/*
 * Adapts a view model into a non-null String callback that forwards each selected address.
 */
package io.lanrerex.android.addressbook.picker

import app.addressbook.inject.AvatarPickerViewModel as AddressBookPickerViewModel

internal class ItemSelectedListener(private val receiver: AddressBookPickerViewModel?) : (String) -> Unit {
  override fun invoke(p1: String) {
    receiver!!.setSelectedAddress(p1)
  }
}
