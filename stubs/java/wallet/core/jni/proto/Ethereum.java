// Stand-in for Trust Wallet Core's generated protobuf class wallet.core.jni.proto.Ethereum (the
// Ethereum signing messages), written from its callers: plain Java holding just the builders,
// getters, toByteArray and parseFrom they use. Field values are kept in the protobuf wire format
// (through protobuf-javalite's coded streams) with field numbers in declaration order, so signing
// inputs saved in history read back; they are not meant to match Trust Wallet Core's own bytes.
// No anonymous classes or enum switches here: the tree's decompiled Ethereum$1 takes that name.
package wallet.core.jni.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class Ethereum {
    private Ethereum() {
    }

    /** Fields by number: slot i is field i + 1; its default also gives its kind. */
    public abstract static class Message<M extends Message<M>> implements Cloneable {
        Object[] values;

        Message(Object[] defaults) {
            values = defaults.clone();
        }

        abstract Object[] defaults();

        @SuppressWarnings("unchecked")
        M copy() {
            try {
                M copy = (M) super.clone();
                copy.values = values.clone();
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        void set(int slot, Object value) {
            values[slot] = Objects.requireNonNull(value);
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            Object[] defaults = defaults();
            try {
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (value == defaults[i]) continue;
                    if (value instanceof ByteString) out.writeBytes(i + 1, (ByteString) value);
                    else if (value instanceof String) out.writeString(i + 1, (String) value);
                    else if (value instanceof Enum) out.writeEnum(i + 1, ((Enum<?>) value).ordinal());
                    else out.writeByteArray(i + 1, ((Message<?>) value).toByteArray());
                }
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        M mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            Object[] defaults = defaults();
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    int slot = (tag >>> 3) - 1;
                    Object kind = slot < defaults.length ? defaults[slot] : null;
                    if (kind instanceof ByteString) values[slot] = in.readBytes();
                    else if (kind instanceof String) values[slot] = in.readString();
                    else if (kind instanceof TransactionMode) values[slot] = TransactionMode.forNumber(in.readEnum());
                    else if (kind instanceof Message) values[slot] = ((Message<?>) kind).copy().mergeFrom(in.readByteArray());
                    else in.skipField(tag);
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            @SuppressWarnings("unchecked")
            M self = (M) this;
            return self;
        }
    }

    public enum TransactionMode {
        Legacy,
        Enveloped;

        static TransactionMode forNumber(int number) {
            return number == 1 ? Enveloped : Legacy;
        }
    }

    /**
     * One kind of transaction at a time (setting one clears the others); a kind is present when
     * its slot holds something other than that kind's default instance.
     */
    public static final class Transaction extends Message<Transaction> {
        private static final int TRANSFER = 0, ERC20_TRANSFER = 1, ERC20_APPROVE = 2,
                ERC721_TRANSFER = 3, ERC1155_TRANSFER = 4, CONTRACT_GENERIC = 5;
        private static final Object[] DEFAULTS = {Transfer.DEFAULT, ERC20Transfer.DEFAULT,
                ERC20Approve.DEFAULT, ERC721Transfer.DEFAULT, ERC1155Transfer.DEFAULT,
                ContractGeneric.DEFAULT};
        static final Transaction DEFAULT = new Transaction();

        Transaction() {
            super(DEFAULTS);
        }

        Object[] defaults() {
            return DEFAULTS;
        }

        void setKind(int slot, Message<?> value) {
            Objects.requireNonNull(value);
            values = DEFAULTS.clone();
            values[slot] = value;
        }

        boolean has(int slot) {
            return values[slot] != DEFAULTS[slot];
        }

        public boolean hasTransfer() {
            return has(TRANSFER);
        }

        public Transfer getTransfer() {
            return (Transfer) values[TRANSFER];
        }

        public boolean hasErc20Transfer() {
            return has(ERC20_TRANSFER);
        }

        public ERC20Transfer getErc20Transfer() {
            return (ERC20Transfer) values[ERC20_TRANSFER];
        }

        public boolean hasErc20Approve() {
            return has(ERC20_APPROVE);
        }

        public ERC20Approve getErc20Approve() {
            return (ERC20Approve) values[ERC20_APPROVE];
        }

        public boolean hasErc721Transfer() {
            return has(ERC721_TRANSFER);
        }

        public ERC721Transfer getErc721Transfer() {
            return (ERC721Transfer) values[ERC721_TRANSFER];
        }

        public boolean hasErc1155Transfer() {
            return has(ERC1155_TRANSFER);
        }

        public ERC1155Transfer getErc1155Transfer() {
            return (ERC1155Transfer) values[ERC1155_TRANSFER];
        }

        public boolean hasContractGeneric() {
            return has(CONTRACT_GENERIC);
        }

        public ContractGeneric getContractGeneric() {
            return (ContractGeneric) values[CONTRACT_GENERIC];
        }

        public static final class Transfer extends Message<Transfer> {
            private static final Object[] DEFAULTS = {ByteString.EMPTY, ByteString.EMPTY};
            static final Transfer DEFAULT = new Transfer();

            Transfer() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public ByteString getAmount() {
                return (ByteString) values[0];
            }

            public ByteString getData() {
                return (ByteString) values[1];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final Transfer message = new Transfer();

                public ByteString getAmount() {
                    return message.getAmount();
                }

                public Builder setAmount(ByteString value) {
                    message.set(0, value);
                    return this;
                }

                public ByteString getData() {
                    return message.getData();
                }

                public Builder setData(ByteString value) {
                    message.set(1, value);
                    return this;
                }

                public Transfer build() {
                    return message.copy();
                }
            }
        }

        public static final class ERC20Transfer extends Message<ERC20Transfer> {
            private static final Object[] DEFAULTS = {"", ByteString.EMPTY};
            static final ERC20Transfer DEFAULT = new ERC20Transfer();

            ERC20Transfer() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public String getTo() {
                return (String) values[0];
            }

            public ByteString getAmount() {
                return (ByteString) values[1];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final ERC20Transfer message = new ERC20Transfer();

                public String getTo() {
                    return message.getTo();
                }

                public Builder setTo(String value) {
                    message.set(0, value);
                    return this;
                }

                public ByteString getAmount() {
                    return message.getAmount();
                }

                public Builder setAmount(ByteString value) {
                    message.set(1, value);
                    return this;
                }

                public ERC20Transfer build() {
                    return message.copy();
                }
            }
        }

        public static final class ERC20Approve extends Message<ERC20Approve> {
            private static final Object[] DEFAULTS = {"", ByteString.EMPTY};
            static final ERC20Approve DEFAULT = new ERC20Approve();

            ERC20Approve() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public String getSpender() {
                return (String) values[0];
            }

            public ByteString getAmount() {
                return (ByteString) values[1];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final ERC20Approve message = new ERC20Approve();

                public String getSpender() {
                    return message.getSpender();
                }

                public Builder setSpender(String value) {
                    message.set(0, value);
                    return this;
                }

                public ByteString getAmount() {
                    return message.getAmount();
                }

                public Builder setAmount(ByteString value) {
                    message.set(1, value);
                    return this;
                }

                public ERC20Approve build() {
                    return message.copy();
                }
            }
        }

        public static final class ERC721Transfer extends Message<ERC721Transfer> {
            private static final Object[] DEFAULTS = {"", "", ByteString.EMPTY};
            static final ERC721Transfer DEFAULT = new ERC721Transfer();

            ERC721Transfer() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public String getFrom() {
                return (String) values[0];
            }

            public String getTo() {
                return (String) values[1];
            }

            public ByteString getTokenId() {
                return (ByteString) values[2];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final ERC721Transfer message = new ERC721Transfer();

                public Builder setFrom(String value) {
                    message.set(0, value);
                    return this;
                }

                public Builder setTo(String value) {
                    message.set(1, value);
                    return this;
                }

                public Builder setTokenId(ByteString value) {
                    message.set(2, value);
                    return this;
                }

                public ERC721Transfer build() {
                    return message.copy();
                }
            }
        }

        public static final class ERC1155Transfer extends Message<ERC1155Transfer> {
            private static final Object[] DEFAULTS = {"", "", ByteString.EMPTY, ByteString.EMPTY};
            static final ERC1155Transfer DEFAULT = new ERC1155Transfer();

            ERC1155Transfer() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public String getFrom() {
                return (String) values[0];
            }

            public String getTo() {
                return (String) values[1];
            }

            public ByteString getTokenId() {
                return (ByteString) values[2];
            }

            public ByteString getValue() {
                return (ByteString) values[3];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final ERC1155Transfer message = new ERC1155Transfer();

                public Builder setFrom(String value) {
                    message.set(0, value);
                    return this;
                }

                public Builder setTo(String value) {
                    message.set(1, value);
                    return this;
                }

                public Builder setTokenId(ByteString value) {
                    message.set(2, value);
                    return this;
                }

                public Builder setValue(ByteString value) {
                    message.set(3, value);
                    return this;
                }

                public ERC1155Transfer build() {
                    return message.copy();
                }
            }
        }

        public static final class ContractGeneric extends Message<ContractGeneric> {
            private static final Object[] DEFAULTS = {ByteString.EMPTY, ByteString.EMPTY};
            static final ContractGeneric DEFAULT = new ContractGeneric();

            ContractGeneric() {
                super(DEFAULTS);
            }

            Object[] defaults() {
                return DEFAULTS;
            }

            public ByteString getAmount() {
                return (ByteString) values[0];
            }

            public ByteString getData() {
                return (ByteString) values[1];
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final ContractGeneric message = new ContractGeneric();

                public ByteString getAmount() {
                    return message.getAmount();
                }

                public Builder setAmount(ByteString value) {
                    message.set(0, value);
                    return this;
                }

                public ByteString getData() {
                    return message.getData();
                }

                public Builder setData(ByteString value) {
                    message.set(1, value);
                    return this;
                }

                public ContractGeneric build() {
                    return message.copy();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Transaction message = new Transaction();

            public Transfer getTransfer() {
                return message.getTransfer();
            }

            public Builder setTransfer(Transfer value) {
                message.setKind(TRANSFER, value);
                return this;
            }

            public ERC20Transfer getErc20Transfer() {
                return message.getErc20Transfer();
            }

            public Builder setErc20Transfer(ERC20Transfer value) {
                message.setKind(ERC20_TRANSFER, value);
                return this;
            }

            public ERC20Approve getErc20Approve() {
                return message.getErc20Approve();
            }

            public Builder setErc20Approve(ERC20Approve value) {
                message.setKind(ERC20_APPROVE, value);
                return this;
            }

            /** Only ever merged into an empty builder by the callers, so this sets the kind. */
            public Builder mergeErc721Transfer(ERC721Transfer value) {
                message.setKind(ERC721_TRANSFER, value);
                return this;
            }

            /** Only ever merged into an empty builder by the callers, so this sets the kind. */
            public Builder mergeErc1155Transfer(ERC1155Transfer value) {
                message.setKind(ERC1155_TRANSFER, value);
                return this;
            }

            public ContractGeneric getContractGeneric() {
                return message.getContractGeneric();
            }

            public Builder setContractGeneric(ContractGeneric value) {
                message.setKind(CONTRACT_GENERIC, value);
                return this;
            }

            public Transaction build() {
                return message.copy();
            }
        }
    }

    public static final class SigningInput extends Message<SigningInput> {
        private static final int CHAIN_ID = 0, NONCE = 1, TX_MODE = 2, GAS_PRICE = 3, GAS_LIMIT = 4,
                MAX_INCLUSION_FEE_PER_GAS = 5, MAX_FEE_PER_GAS = 6, TO_ADDRESS = 7, PRIVATE_KEY = 8,
                TRANSACTION = 9;
        private static final Object[] DEFAULTS = {ByteString.EMPTY, ByteString.EMPTY,
                TransactionMode.Legacy, ByteString.EMPTY, ByteString.EMPTY, ByteString.EMPTY,
                ByteString.EMPTY, "", ByteString.EMPTY, Transaction.DEFAULT};

        SigningInput() {
            super(DEFAULTS);
        }

        Object[] defaults() {
            return DEFAULTS;
        }

        public ByteString getChainId() {
            return (ByteString) values[CHAIN_ID];
        }

        public ByteString getNonce() {
            return (ByteString) values[NONCE];
        }

        public TransactionMode getTxMode() {
            return (TransactionMode) values[TX_MODE];
        }

        public ByteString getGasPrice() {
            return (ByteString) values[GAS_PRICE];
        }

        public ByteString getGasLimit() {
            return (ByteString) values[GAS_LIMIT];
        }

        public ByteString getMaxInclusionFeePerGas() {
            return (ByteString) values[MAX_INCLUSION_FEE_PER_GAS];
        }

        public ByteString getMaxFeePerGas() {
            return (ByteString) values[MAX_FEE_PER_GAS];
        }

        public String getToAddress() {
            return (String) values[TO_ADDRESS];
        }

        public ByteString getPrivateKey() {
            return (ByteString) values[PRIVATE_KEY];
        }

        public Transaction getTransaction() {
            return (Transaction) values[TRANSACTION];
        }

        public static Builder newBuilder() {
            return new Builder(new SigningInput());
        }

        public Builder toBuilder() {
            return new Builder(copy());
        }

        public static SigningInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new SigningInput().mergeFrom(data);
        }

        public static final class Builder {
            private final SigningInput message;

            Builder(SigningInput message) {
                this.message = message;
            }

            public ByteString getChainId() {
                return message.getChainId();
            }

            public Builder setChainId(ByteString value) {
                message.set(CHAIN_ID, value);
                return this;
            }

            public ByteString getNonce() {
                return message.getNonce();
            }

            public Builder setNonce(ByteString value) {
                message.set(NONCE, value);
                return this;
            }

            public TransactionMode getTxMode() {
                return message.getTxMode();
            }

            public Builder setTxMode(TransactionMode value) {
                message.set(TX_MODE, value);
                return this;
            }

            public ByteString getGasPrice() {
                return message.getGasPrice();
            }

            public Builder setGasPrice(ByteString value) {
                message.set(GAS_PRICE, value);
                return this;
            }

            public ByteString getGasLimit() {
                return message.getGasLimit();
            }

            public Builder setGasLimit(ByteString value) {
                message.set(GAS_LIMIT, value);
                return this;
            }

            public ByteString getMaxInclusionFeePerGas() {
                return message.getMaxInclusionFeePerGas();
            }

            public Builder setMaxInclusionFeePerGas(ByteString value) {
                message.set(MAX_INCLUSION_FEE_PER_GAS, value);
                return this;
            }

            public ByteString getMaxFeePerGas() {
                return message.getMaxFeePerGas();
            }

            public Builder setMaxFeePerGas(ByteString value) {
                message.set(MAX_FEE_PER_GAS, value);
                return this;
            }

            public String getToAddress() {
                return message.getToAddress();
            }

            public Builder setToAddress(String value) {
                message.set(TO_ADDRESS, value);
                return this;
            }

            public ByteString getPrivateKey() {
                return message.getPrivateKey();
            }

            public Builder setPrivateKey(ByteString value) {
                message.set(PRIVATE_KEY, value);
                return this;
            }

            public Transaction getTransaction() {
                return message.getTransaction();
            }

            public Builder setTransaction(Transaction value) {
                message.set(TRANSACTION, value);
                return this;
            }

            public SigningInput build() {
                return message.copy();
            }
        }
    }

    /** What AnySigner gives back: the signed transaction and its call data. */
    public static final class SigningOutput extends Message<SigningOutput> {
        private static final Object[] DEFAULTS = {ByteString.EMPTY, ByteString.EMPTY};

        SigningOutput() {
            super(DEFAULTS);
        }

        Object[] defaults() {
            return DEFAULTS;
        }

        /** The signed transaction, ready for eth_sendRawTransaction. */
        public ByteString getEncoded() {
            return (ByteString) values[0];
        }

        /** The call data the transaction carries. */
        public ByteString getData() {
            return (ByteString) values[1];
        }

        public static SigningOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new SigningOutput().mergeFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SigningOutput message = new SigningOutput();

            public Builder setEncoded(ByteString value) {
                message.set(0, value);
                return this;
            }

            public Builder setData(ByteString value) {
                message.set(1, value);
                return this;
            }

            public SigningOutput build() {
                return message.copy();
            }
        }
    }
}
