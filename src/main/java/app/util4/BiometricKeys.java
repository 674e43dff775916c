/*
 * Marks a keystore key spec so that enrolling new biometrics makes the key invalid.
 */
package app.util4;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Helper for biometric key configuration.
 */
public final class BiometricKeys {

    public static void enableBiometricInvalidation(KeyGenParameterSpec.Builder builder) {
        builder.setInvalidatedByBiometricEnrollment(true);
    }
}
