package app.data;

import kotlin.coroutines.Continuation;
import mh.b_2;

/**
 * Connection and signing operations of a wallet; isConnected suspends and resumes with a Boolean.
 */
public interface WalletController {
    void connect();

    void disconnect();

    Object isConnected(Continuation<? super Boolean> continuation);

    Object signTransaction(TransactionRequest transactionRequest);

    b_2 getStatus();
}
