// Stand-in for Trust Wallet Core's class wallet.core.java.AnySigner, written from its callers,
// which pass a serialized Ethereum.SigningInput and read back an Ethereum.SigningOutput. Despite
// the name, nativeSign is plain Java: the signing is handed on to web3j crypto (EIP-155 for legacy
// transactions, EIP-1559 type 2 for enveloped ones).
package wallet.core.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;
import wallet.core.jni.proto.Ethereum;

public class AnySigner {
    private static final int ETHEREUM = 60;

    private AnySigner() {
    }

    public static byte[] nativeSign(byte[] data, int coin) {
        if (coin != ETHEREUM) throw new IllegalArgumentException("Unsupported coin " + coin);
        Ethereum.SigningInput input;
        try {
            input = Ethereum.SigningInput.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        Ethereum.Transaction tx = input.getTransaction();
        BigInteger value = BigInteger.ZERO;
        byte[] payload;
        if (tx.hasErc20Transfer()) {
            payload = call("transfer", new Address(tx.getErc20Transfer().getTo()),
                    uint(tx.getErc20Transfer().getAmount()));
        } else if (tx.hasErc20Approve()) {
            payload = call("approve", new Address(tx.getErc20Approve().getSpender()),
                    uint(tx.getErc20Approve().getAmount()));
        } else if (tx.hasErc721Transfer()) {
            Ethereum.Transaction.ERC721Transfer t = tx.getErc721Transfer();
            payload = call("transferFrom", new Address(t.getFrom()), new Address(t.getTo()),
                    uint(t.getTokenId()));
        } else if (tx.hasErc1155Transfer()) {
            Ethereum.Transaction.ERC1155Transfer t = tx.getErc1155Transfer();
            payload = call("safeTransferFrom", new Address(t.getFrom()), new Address(t.getTo()),
                    uint(t.getTokenId()), uint(t.getValue()), new DynamicBytes(new byte[0]));
        } else if (tx.hasContractGeneric()) {
            value = number(tx.getContractGeneric().getAmount());
            payload = tx.getContractGeneric().getData().toByteArray();
        } else {
            value = number(tx.getTransfer().getAmount());
            payload = tx.getTransfer().getData().toByteArray();
        }

        long chainId = number(input.getChainId()).longValueExact();
        String data0x = Numeric.toHexString(payload);
        RawTransaction raw = input.getTxMode() == Ethereum.TransactionMode.Enveloped
                ? RawTransaction.createTransaction(chainId, number(input.getNonce()),
                        number(input.getGasLimit()), input.getToAddress(), value, data0x,
                        number(input.getMaxInclusionFeePerGas()), number(input.getMaxFeePerGas()))
                : RawTransaction.createTransaction(number(input.getNonce()),
                        number(input.getGasPrice()), number(input.getGasLimit()),
                        input.getToAddress(), value, data0x);
        Credentials credentials = Credentials.create(
                Numeric.toHexStringNoPrefixZeroPadded(number(input.getPrivateKey()), 64));
        byte[] signed = raw.getType().isLegacy() && chainId != 0
                ? TransactionEncoder.signMessage(raw, chainId, credentials)
                : TransactionEncoder.signMessage(raw, credentials);
        return Ethereum.SigningOutput.newBuilder()
                .setEncoded(ByteString.copyFrom(signed))
                .setData(ByteString.copyFrom(payload))
                .build()
                .toByteArray();
    }

    private static BigInteger number(ByteString bytes) {
        return new BigInteger(1, bytes.toByteArray());
    }

    private static Uint256 uint(ByteString bytes) {
        return new Uint256(number(bytes));
    }

    private static byte[] call(String name, Type... params) {
        List<Type> inputs = Arrays.asList(params);
        return Numeric.hexStringToByteArray(FunctionEncoder.encode(new Function(name, inputs, List.of())));
    }
}
