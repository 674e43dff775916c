/*
 * Hands the Retrofit and the Web3TxApi class to ApiCreator.create and casts the result to
 * Web3TxApi.
 */
package app.di2;


import retrofit2.Retrofit;

import web3.api.Web3TxApi;

public final class SwapApiModule {
    public static Web3TxApi provide(NetworkModule instance, Retrofit retrofit) {
        return (Web3TxApi) ApiCreator.create(instance, retrofit, "retrofit", Web3TxApi.class, "create(...)");
    }
}
