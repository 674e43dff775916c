/*
 * Receives an EditNonceFragment for injection; BaseNonceFragment reaches it through its generated
 * component.
 */
package nonce;

import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment;

public interface EditNonceFragmentInjector {
    void inject(EditNonceFragment editNonceFragment);
}
