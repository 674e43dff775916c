/*
 * Cast target of the fragment component for injecting a DeleteContactWarningFragment.
 */
package app.addressbook.delete;

import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment;

public interface DeleteContactWarningInjector {

    void inject(DeleteContactWarningFragment deleteContactWarningFragment);
}
