package app.di2;

import di.Provider;

import rest.ApiClient;

import web3.api.Web3TxApi;

public final class SwapApiModule implements Provider {
    /**
     * Creates the transaction API from the shared client.
     */
    public static Web3TxApi provide(NetworkModule instance, ApiClient retrofit) {
        return (Web3TxApi) ApiCreator.create(instance, retrofit, "retrofit", Web3TxApi.class, "create(...)");
    }
}
