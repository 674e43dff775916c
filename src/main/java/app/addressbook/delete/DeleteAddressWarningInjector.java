/*
 * Injection target the fragment component is cast to, filling a DeleteAddressWarningFragment's
 * dependencies.
 */
package app.addressbook.delete;

import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment;

public interface DeleteAddressWarningInjector {

    void inject(DeleteAddressWarningFragment deleteAddressWarningFragment);
}
