/*
 * Suspend contract for three transaction-building steps, each completing with a BigInteger through
 * its continuation. One works from a raw signing-input builder and data string, one from a token
 * transfer, and one from a native transfer.
 */
package app.transaction2;

import kotlin.coroutines.Continuation;

import app.gas.GasScope;
import app.network.NetworkConfig;


import io.lanrerex.android.data.entities.token.TokenModel;

import java.math.BigInteger;

import wallet.core.jni.proto.Ethereum;

public interface TxBuilder {

    /**
     * This call works from an address, amount, signing-input builder and data string, with no
     * GasScope.
     */
    Object buildSigningInput(
            NetworkConfig network,
            String address,
            BigInteger amount,
            Ethereum.SigningInput.Builder input,
            String data,
            Continuation<? super BigInteger> $completion);

    /**
     * Unlike buildNativeTx, this call takes the TokenModel and an explicit amount alongside the
     * receiver and Ethereum.Transaction.
     */
    Object buildTokenTx(
            GasScope gasScope,
            NetworkConfig network,
            TokenModel token,
            String receiver,
            BigInteger amount,
            Ethereum.Transaction tx,
            Continuation<? super BigInteger> $completion);

    /**
     * No token or amount argument is taken here; only the receiver and the Ethereum.Transaction
     * are given.
     */
    Object buildNativeTx(
            GasScope gasScope,
            NetworkConfig network,
            String receiver,
            Ethereum.Transaction tx,
            Continuation<? super BigInteger> $completion);
}
