package app.transaction3;

import app.network.NetworkConfig;

import io.lanrerex.android.data.entities.tx.TxHistoryItem;
import io.lanrerex.android.data.entities.tx.TxHistoryItemType;
import io.lanrerex.android.data.model.exceptions.ApiException;

import kotlin.coroutines.Continuation;

import web3.TxAction;

import app.gas.GasScope;

import wallet.core.jni.proto.Ethereum;

public interface TransactionBuilder {
    /**
     * A local item is one flagged by isLocal; extraData may be null, which is also its default.
     */
    Object createHistoryItem(GasScope gasFee, String walletAddress, NetworkConfig network, Ethereum.SigningInput.Builder data, TxHistoryItemType type, TxAction txAction, String extraData, boolean isLocal, Continuation<? super TxHistoryItem> continuation) throws ApiException;

    public static final class TransactionBuilderDefaults {

        // Bits of defaultsMask select the default value of the matching trailing parameter
        public static Object createHistoryItemWithDefaults(TransactionBuilder transactionBuilder, GasScope gasScope, String walletAddress, NetworkConfig network, Ethereum.SigningInput.Builder data, TxHistoryItemType type, TxAction txAction, String extraData, boolean isLocal, Continuation continuation, int defaultsMask) throws ApiException {
            String resolvedExtraData;
            boolean resolvedIsLocal;
            // Bit 64 defaults extraData to null; any value passed in is then ignored.
            if ((defaultsMask & 64) != 0) {
                resolvedExtraData = null;
            } else {
                resolvedExtraData = extraData;
            }
            // Bit 128 defaults isLocal to false; bits not set keep the values the caller passed.
            if ((defaultsMask & 128) != 0) {
                resolvedIsLocal = false;
            } else {
                resolvedIsLocal = isLocal;
            }
            // Parameters before extraData have no default and always pass through unchanged.
            return transactionBuilder.createHistoryItem(gasScope, walletAddress, network, data, type, txAction, resolvedExtraData, resolvedIsLocal, continuation);
        }
    }
}
