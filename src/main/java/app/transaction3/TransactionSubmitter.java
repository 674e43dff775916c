/*
 * Submission interface whose default method forwards to a static helper that fills in default
 * arguments and delegates the build to UnsignedTransactionDataBuilder. The helper takes a bit mask
 * that chooses which trailing parameters get their default, so submitWithDefaults can pass nulls
 * for them and let the mask decide.
 */
package app.transaction3;

import app.network.NetworkConfig;

import app.transaction.UnsignedTransactionDataBuilder;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import kotlin.coroutines.Continuation;

import web3.TxAction;

import send.SendAction;

import wallet.core.jni.proto.Ethereum;

public interface TransactionSubmitter {

    /** The signing input of the transaction with no gas limit, the builder's nonce, a plain send, broadcast. */
    default Object submitWithDefaults(Ethereum.Transaction transaction, String walletAddress, NetworkConfig network, String fromAddress, GasFee gasFee, Continuation<? super Ethereum.SigningInput.Builder> continuation) {
        // The mask 64 | 128 | 256 = 448 sets all three bits, giving a null nonce, SendAction.SEND
        // and TxAction.BROADCAST; tag is passed as null directly, not through the mask.
        return TransactionSubmitterDefaults.submitWithDefaults(this, transaction, walletAddress, network, fromAddress, gasFee, null, null, null, continuation, 64 | 128 | 256);
    }

    final class TransactionSubmitterDefaults {

        // Bits of defaultsMask select the default value of the matching trailing parameter
        public static Object submitWithDefaults(TransactionSubmitter transactionSubmitter, Ethereum.Transaction transaction, String walletAddress, NetworkConfig network, String fromAddress, GasFee gasFee, String tag, Long nonce, SendAction sendAction, Continuation<? super Ethereum.SigningInput.Builder> continuation, int defaultsMask) {
            Long resolvedNonce;
            SendAction resolvedSendAction;
            // Bit 64 drops any given nonce and passes null instead.
            if ((defaultsMask & 64) != 0) {
                resolvedNonce = null;
            } else {
                resolvedNonce = nonce;
            }
            // Bit 128 defaults the send action to SendAction.SEND.
            if ((defaultsMask & 128) != 0) {
                resolvedSendAction = SendAction.SEND;
            } else {
                resolvedSendAction = sendAction;
            }
            // The submitter is cast to UnsignedTransactionDataBuilder, so any other implementation
            // throws ClassCastException. Bit 256 selects TxAction.BROADCAST and otherwise the
            // action is null; for example, mask 0 keeps the nonce and send action as given and
            // passes no action.
            return ((UnsignedTransactionDataBuilder) transactionSubmitter).build(transaction, walletAddress, network, fromAddress, gasFee, tag, resolvedNonce, resolvedSendAction, (defaultsMask & 256) != 0 ? TxAction.BROADCAST : null, continuation);
        }
    }
}
