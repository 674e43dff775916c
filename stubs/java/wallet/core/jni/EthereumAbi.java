// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.EthereumAbi, written from its callers:
// call encoding through web3j abi, EIP-712 typed-data hashing through web3j crypto.
package wallet.core.jni;

import java.util.Collections;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Function;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

public class EthereumAbi {
    private EthereumAbi() {
    }

    /** Call data: the 4-byte selector of name(types) followed by the encoded inputs. */
    public static byte[] encode(EthereumAbiFunction function) {
        return Numeric.hexStringToByteArray(FunctionEncoder.encode(
                new Function(function.name, function.inputs, Collections.emptyList())));
    }

    /**
     * EIP-712 digest of a typed-data JSON message (types, primaryType, domain, message):
     * keccak256(0x1901 || domainSeparator || hashStruct(message)), ready to sign as it is.
     */
    public static byte[] encodeTyped(String messageJson) {
        try {
            return new StructuredDataEncoder(messageJson).hashStructuredData();
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid typed data", e);
        }
    }
}
