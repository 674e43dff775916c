package fragments;

import io.lanrerex.android.presentation.ui.passcode.biometric.BiometricSetupFragment;

/**
 * The object from BaseBindingFragment.generatedComponent() is cast to this type, so that component
 * must implement it.
 */
public interface BiometricSetupInjector {
    void injectBiometricSetupFragment(BiometricSetupFragment biometricSetupFragment);
}
