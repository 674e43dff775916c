package app.transaction3;

import app.network.NetworkConfig;

import kotlin.coroutines.Continuation;

public interface GasEstimateProvider {
    /**
     * The result comes back through the continuation; nothing here checks the network or address.
     */
    Object estimateGas(NetworkConfig network, String walletAddress, Continuation continuation);
}
