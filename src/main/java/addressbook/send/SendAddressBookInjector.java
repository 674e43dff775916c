/*
 * Component contract that injects dependencies into a SendAddressBookFragment, called from
 * HiltBaseFragment on attach.
 */
package addressbook.send;

import io.lanrerex.android.addressbook.send.SendAddressBookFragment;

public interface SendAddressBookInjector {
    void inject(SendAddressBookFragment sendAddressBookFragment);
}
