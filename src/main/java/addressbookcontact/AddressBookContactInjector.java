package addressbookcontact;

import io.lanrerex.android.addressbook.address_contact.NewAddressToContactFragment;

/**
 * Injects dependencies into a NewAddressToContactFragment.
 */
public interface AddressBookContactInjector {

    void injectNewAddressToContactFragment(NewAddressToContactFragment newAddressToContactFragment);
}
