/*
 * Compatibility layer over the platform FingerprintManager. CryptoObjectCompat holds one of a
 * cipher, signature or MAC. FingerprintApi converts between it and the framework CryptoObject in
 * both directions, looks up the manager by API level and feature, and forwards authenticate,
 * enrollment and hardware queries. The helpers take plain Object parameters and cast them, so a
 * wrong type fails with ClassCastException at the call.
 */
package security.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public final class FingerprintCompat {
    public final Context context;

    public FingerprintCompat(Context context2) {
        this.context = context2;
    }

    /**
     * Empty base type; the framework callback adapter holds its listener through it.
     */
    public abstract static class AuthenticationListener {
    }

    /**
     * Each constructor sets one field from its argument and nulls the other two, so at most one is
     * non-null; a null argument leaves all three null.
     */
    public static final class CryptoObjectCompat {
        public final Cipher cipher;
        public final Mac mac;
        public final Signature signature;

        public CryptoObjectCompat(Cipher cipher2) {
            this.cipher = cipher2;
            this.signature = null;
            this.mac = null;
        }

        public CryptoObjectCompat(Signature signature2) {
            this.signature = signature2;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoObjectCompat(Mac mac2) {
            this.mac = mac2;
            this.cipher = null;
            this.signature = null;
        }
    }

    public static final class FingerprintApi {
        /**
         * Casts and passes every argument straight through; wrappedCryptoObject may be null to
         * authenticate without a crypto object.
         */
        public static void authenticate2(Object fingerprintManagerObj, Object wrappedCryptoObject, CancellationSignal signalObj, int flags, Object callbackObj, Handler handlerObj) {
            ((FingerprintManager) fingerprintManagerObj).authenticate((FingerprintManager.CryptoObject) wrappedCryptoObject, signalObj, flags, (FingerprintManager.AuthenticationCallback) callbackObj, handlerObj);
        }

        public static FingerprintManager.CryptoObject getCryptoObject2(Object resultObj) {
            // Returns null when authentication was started without a crypto object.
            return ((FingerprintManager.AuthenticationResult) resultObj).getCryptoObject();
        }

        // API 23 always has the service; later versions require the fingerprint feature.
        public static FingerprintManager getFingerprintManager(Context context) {
            int i = Build.VERSION.SDK_INT;
            // Example: SDK 22 is neither 23 nor above it, so null is returned; SDK 30 without the
            // fingerprint feature also gives null.
            if (i != 23) {
                return i > 23 && context.getPackageManager().hasSystemFeature("android.hardware.fingerprint") ? (FingerprintManager) context.getSystemService(FingerprintManager.class) : null;
            }
            return (FingerprintManager) context.getSystemService(FingerprintManager.class);
        }

        public static boolean hasEnrolledFingerprints2(Object fingerprintManagerObj) {
            // The manager from getFingerprintManager can be null, and passing null here throws
            // NullPointerException, so callers check it first.
            return ((FingerprintManager) fingerprintManagerObj).hasEnrolledFingerprints();
        }

        public static boolean isHardwareAvailable(Object fingerprintManagerObj) {
            return ((FingerprintManager) fingerprintManagerObj).isHardwareDetected();
        }

        public static CryptoObjectCompat toCompatCrypto(Object o) {
            FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) o;
            // Checks cipher, then signature, then MAC; a crypto object holding none of them maps
            // to null, the same as a null input.
            if (cryptoObject == null) {
                return null;
            }
            if (cryptoObject.getCipher() != null) {
                return new CryptoObjectCompat(cryptoObject.getCipher());
            }
            if (cryptoObject.getSignature() != null) {
                return new CryptoObjectCompat(cryptoObject.getSignature());
            }
            if (cryptoObject.getMac() != null) {
                return new CryptoObjectCompat(cryptoObject.getMac());
            }
            return null;
        }

        public static FingerprintManager.CryptoObject toFrameworkCrypto(CryptoObjectCompat wrappedCrypto) {
            // Inverse of toCompatCrypto with the same precedence, so a compat object maps to a
            // framework object wrapping the same primitive.
            if (wrappedCrypto == null) {
                return null;
            }
            if (wrappedCrypto.cipher != null) {
                return new FingerprintManager.CryptoObject(wrappedCrypto.cipher);
            }
            if (wrappedCrypto.signature != null) {
                return new FingerprintManager.CryptoObject(wrappedCrypto.signature);
            }
            if (wrappedCrypto.mac != null) {
                return new FingerprintManager.CryptoObject(wrappedCrypto.mac);
            }
            return null;
        }
    }
}
