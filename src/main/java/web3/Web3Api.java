package web3;


import app.network.NetworkConfig;
import app.web3.api.Web3CallBase;

import io.lanrerex.android.data.web3.api.model.TransactionReceiptResponse;

import nr.TxAction;
import kotlin.coroutines.Continuation;

public interface Web3Api {

    /**
     * Suspends until the transaction call is signed and yields the signed data as a string.
     */
    Object signTransaction(
            NetworkConfig networkConfig,
            Web3CallBase transactionCall,
            TxAction originalAction,
            Continuation<? super String> continuation
    );

    /**
     * signedTxData is expected to be the string produced by signTransaction.
     */
    Object sendTransaction(
            NetworkConfig networkConfig,
            TxAction txAction,
            String signedTxData,
            Continuation<?> continuation
    );

    /**
     * Suspends until the receipt for the given hash is fetched.
     */
    Object getTransactionReceipt(
            NetworkConfig networkConfig,
            String transactionHash,
            Continuation<? super TransactionReceiptResponse> continuation
    );

}
