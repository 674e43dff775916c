package app.signing2;

import kotlin.coroutines.Continuation;

import web3.TxAction;
import app.gas.GasScope;
import app.network.NetworkConfig;

import io.lanrerex.android.data.model.exceptions.ApiException;
import io.lanrerex.android.data.web3.api.model.EthTxItem;

import wallet.core.jni.proto.Ethereum;

/**
 * Builds signing input and sends transactions; sendTransaction is suspend-style, resumes with a
 * String, and declares ApiException.
 */
public interface TxSigningService {
    Object buildSigningInput(GasScope gasScope,
                             EthTxItem txItem,
                             String address,
                             NetworkConfig networkConfig,
                             Continuation<? super Ethereum.SigningInput.Builder> continuation);

    Object sendTransaction(GasScope gasScope,
                           EthTxItem txItem,
                           boolean previewMode,
                           boolean allowNoAllowance,
                           String address,
                           NetworkConfig networkConfig,
                           TxAction action,
                           Continuation<? super String> continuation)
            throws ApiException;
}
