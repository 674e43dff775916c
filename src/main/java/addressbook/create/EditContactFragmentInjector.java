/*
 * Declares the call through which the fragment's component injects an EditContactFragment.
 */
package addressbook.create;

import io.lanrerex.android.addressbook.create.EditContactFragment;

public interface EditContactFragmentInjector {
    void injectFragment(EditContactFragment fragment);
}
