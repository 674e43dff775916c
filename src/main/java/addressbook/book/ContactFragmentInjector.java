/*
 * Injection entry point taking one ContactFragment instance.
 */
package addressbook.book;

import io.lanrerex.android.addressbook.book.ContactFragment;

public interface ContactFragmentInjector {
    void inject(ContactFragment contactFragment);
}
