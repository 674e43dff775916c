/*
 * Entry point the component implements to inject an AvatarPickerFragment.
 */
package app.addressbook.inject;

import io.lanrerex.android.addressbook.picker.AvatarPickerFragment;

public interface AvatarPickerInjector {
    void inject(AvatarPickerFragment fragment);
}
