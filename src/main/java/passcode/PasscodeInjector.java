package passcode;

import io.lanrerex.android.presentation.ui.passcode.setup.PassCodeSetupFragment;

/**
 * The object from PassCodeSetupInjectedFragment.generatedComponent() is cast to this type, so that
 * component must implement it.
 */
public interface PasscodeInjector {
    void injectPassCodeSetupFragment(PassCodeSetupFragment passCodeSetupFragment);
}
