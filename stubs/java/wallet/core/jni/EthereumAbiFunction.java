// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.EthereumAbiFunction, written from its
// callers: a function name and its input parameters, encoded by EthereumAbi through web3j abi.
package wallet.core.jni;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Bytes;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.utils.Numeric;

public class EthereumAbiFunction {
    final String name;
    final List<Type> inputs = new ArrayList<>();

    public EthereumAbiFunction(String name) {
        this.name = name;
    }

    // Output parameters (isOutput true) take no part in encoding a call, so they are not kept.
    private void add(Type value, boolean isOutput) {
        if (!isOutput) inputs.add(value);
    }

    public void addParamBytes(byte[] value, boolean isOutput) {
        add(new DynamicBytes(value), isOutput);
    }

    /** 20 address bytes. */
    public void addParamAddress(byte[] value, boolean isOutput) {
        add(new Address(Numeric.toHexString(value)), isOutput);
    }

    /** Big-endian unsigned value; a leading sign byte (BigInteger.toByteArray) is allowed. */
    public void addParamUInt256(byte[] value, boolean isOutput) {
        add(new Uint256(new BigInteger(1, value)), isOutput);
    }

    public void addParamUInt8(byte value, boolean isOutput) {
        add(new Uint8(value & 0xff), isOutput);
    }

    /** bytes1 to bytes32: the value is cut or right-padded with zeros to size bytes. */
    public void addParamBytesFix(int size, byte[] value, boolean isOutput) {
        byte[] fixed = new byte[size];
        System.arraycopy(value, 0, fixed, 0, Math.min(size, value.length));
        add(new Bytes(size, fixed) {
        }, isOutput);
    }

    public void addParamBool(boolean value, boolean isOutput) {
        add(new Bool(value), isOutput);
    }
}
