package app.data;

import app.security.LockoutPolicy;
import app.security.PinLength;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * PIN, biometric and lockout settings; failed attempts, lockout time and last activity are kept
 * together with the PIN hash.
 */
public interface SecuritySettings {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    void clearAttempts();

    void clearPin();

    StateFlow<Boolean> getBiometricEnabledFlow();

    int getFailedAttempts();

    long getLastActive();

    LockoutPolicy getLockoutPolicy();

    /**
     * Read with getFailedAttempts and the lockout policy to decide whether input is blocked.
     */
    long getLockoutUntil();

    MutableStateFlow getLockStateFlow();

    String getPinHash();

    int getPinLength();

    MutableStateFlow getPinTypeFlow();

    boolean hasPin();

    boolean isBiometricEnabled();

    boolean isLocked();

    void setBiometricEnabled(boolean enabled);

    void setFailedAttempts(int attempts);

    void setLastActive(long time);

    void setLockoutUntil(long time);

    void setPinHash(String hash);

    void setPinLength(int length);

    void setPinType(PinLength pinLength);

    /**
     * Holds defaults; a new PIN type starts as six digits.
     */
    public final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final PinLength DEFAULT_PIN_TYPE = PinLength.PIN_6;
    }
}
