/*
 * Receives a PassCodeUnlockFragment for injection; PassCodeFragmentBase reaches it through its
 * generated component.
 */
package ui.passcode.unlock;

import io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment;

public interface PassCodeUnlockInjector {
    void inject(PassCodeUnlockFragment passCodeUnlockFragment);
}
