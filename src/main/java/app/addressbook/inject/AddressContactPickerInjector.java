/*
 * Entry point the component implements to inject an AddressContactPickerFragment.
 */
package app.addressbook.inject;

import io.lanrerex.android.addressbook.picker.AddressContactPickerFragment;

public interface AddressContactPickerInjector {
    void inject(AddressContactPickerFragment fragment);
}
