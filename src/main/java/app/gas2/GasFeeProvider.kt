package app.gas2;

import app.gas.storage.PridaVoFlow;
import app.network.NetworkConfig;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Fee source per network; refresh suspends, getFees returns synchronously.
 */
public interface GasFeeProvider {
    Object refresh(NetworkConfig networkConfig, Continuation<? super Unit> continuation);

    List<GasFee> getFees(NetworkConfig networkConfig);

    PridaVoFlow estimateFee(NetworkConfig networkConfig);
}
