/*
 * Hands the Retrofit and the WalletPushApi class to ApiCreator.create and casts the result to
 * WalletPushApi.
 */
package app.di2;


import remote.api.WalletPushApi;

import retrofit2.Retrofit;

public final class SwapRetrofitModule {
    public static WalletPushApi provide(NetworkModule instance, Retrofit retrofit) {
        return (WalletPushApi) ApiCreator.create(instance, retrofit, "retrofit", WalletPushApi.class, "create(...)");
    }
}
