// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.EthereumAbiValue, written from its
// callers, which decode the minimal big-endian amounts kept in signing inputs.
package wallet.core.jni;

import java.math.BigInteger;

public class EthereumAbiValue {
    private EthereumAbiValue() {
    }

    /** Decimal string of big-endian unsigned bytes; empty input gives "0". */
    public static String decodeUInt256(byte[] input) {
        return new BigInteger(1, input).toString();
    }
}
