/*
 * Declares the injection entry point for a ContactQrFragment.
 */
package addressbook.qr.di;

import io.lanrerex.android.addressbook.qr.ContactQrFragment;

public interface QrFragmentInjector {
  void inject(ContactQrFragment fragment);
}
