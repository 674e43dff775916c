/*
 * Injection entry point taking one AddressBookFragment instance.
 */
package addressbook.book;

import io.lanrerex.android.addressbook.book.AddressBookFragment;

public interface AddressBookFragmentInjector {
    void inject(AddressBookFragment addressBookFragment);
}
