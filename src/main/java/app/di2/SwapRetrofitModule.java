package app.di2;

import di.Provider;

import remote.api.WalletPushApi;

import rest.ApiClient;

public final class SwapRetrofitModule implements Provider {
    /**
     * Creates the wallet push API from the given client.
     */
    public static WalletPushApi provide(NetworkModule instance, ApiClient retrofit) {
        return (WalletPushApi) ApiCreator.create(instance, retrofit, "retrofit", WalletPushApi.class, "create(...)");
    }
}
