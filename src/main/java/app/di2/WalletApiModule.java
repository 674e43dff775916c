package app.di2;

import api.ApiHost;

import di.Provider;

import http.HttpClient;

import rest.ApiClient;
import rest.BodyConverter;

public final class WalletApiModule implements Provider {
    /**
     * Same setup as the other API clients, but this base URL has no version path.
     */
    public static ApiClient provide(NetworkModule instance, HttpClient okHttpClient, BodyConverter.Factory converterFactory) {
        ApiClient.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client = okHttpClient;
        // Loads the host enum before the client is built.
        ApiHost[] hosts = ApiHost.values();
        return RetrofitBuilderHelper.build(provideApiService, "https://wallet.api.example", converterFactory);
    }
}
