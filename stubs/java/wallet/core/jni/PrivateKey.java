// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.PrivateKey, written from its callers:
// a secp256k1 key. Key checks and signing are handed on to web3j crypto (BouncyCastle).
package wallet.core.jni;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public class PrivateKey {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final byte[] bytes;

    /** A new random key. */
    public PrivateKey() {
        byte[] candidate = new byte[32];
        do {
            RANDOM.nextBytes(candidate);
        } while (!isValid(candidate, Curve.SECP256K1));
        bytes = candidate;
    }

    /** Throws IllegalArgumentException unless the data is a valid 32-byte secp256k1 key. */
    public PrivateKey(byte[] data) {
        if (!isValid(data, Curve.SECP256K1)) throw new IllegalArgumentException("Invalid private key");
        bytes = data.clone();
    }

    /** 32 bytes, between 1 and the curve order minus 1. */
    public static boolean isValid(byte[] data, Curve curve) {
        if (data == null || data.length != 32 || curve != Curve.SECP256K1) return false;
        BigInteger k = new BigInteger(1, data);
        return k.signum() > 0 && k.compareTo(Sign.CURVE_PARAMS.getN()) < 0;
    }

    public byte[] data() {
        return bytes.clone();
    }

    ECKeyPair keyPair() {
        return ECKeyPair.create(bytes);
    }

    /**
     * Signs a 32-byte digest as it is (no prefix, no hashing): r (32 bytes), s (32 bytes, low-s),
     * then the recovery id 0 or 1.
     */
    public byte[] sign(byte[] digest, Curve curve) {
        if (curve != Curve.SECP256K1) throw new IllegalArgumentException("Unsupported curve " + curve);
        Sign.SignatureData signature = Sign.signMessage(digest, keyPair(), false);
        byte[] out = new byte[65];
        System.arraycopy(Numeric.toBytesPadded(Numeric.toBigInt(signature.getR()), 32), 0, out, 0, 32);
        System.arraycopy(Numeric.toBytesPadded(Numeric.toBigInt(signature.getS()), 32), 0, out, 32, 32);
        out[64] = (byte) (signature.getV()[0] - 27);
        return out;
    }
}
