package app.di2;

import api.ApiHost;

import di.Provider;

import http.HttpClient;

import rest.ApiClient;
import rest.BodyConverter;

public final class WalletPushModule implements Provider {
    public static ApiClient provide(NetworkModule instance, HttpClient okHttpClient, BodyConverter.Factory converterFactory) {
        // The client is set again on the builder below, after the helper has configured it.
        ApiClient.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client = okHttpClient;
        // Loads the host enum before the client is built.
        ApiHost[] hosts = ApiHost.values();
        // Paths resolve under this base URL, so its trailing slash matters.
        return RetrofitBuilderHelper.build(provideApiService, "https://wallet-push.api.example/v3.0/", converterFactory);
    }
}
