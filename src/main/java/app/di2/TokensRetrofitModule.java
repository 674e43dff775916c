package app.di2;

import api.ApiHost;

import di.Provider;

import http.HttpClient;

import rest.ApiClient;
import rest.BodyConverter;

public final class TokensRetrofitModule implements Provider {
    public static ApiClient provide(NetworkModule instance, HttpClient okHttpClient, BodyConverter.Factory converterFactory) {
        ApiClient.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client = okHttpClient;
        // Loads the host enum before the client is built.
        ApiHost[] hosts = ApiHost.values();
        // Client for the tokens host under v1.2.
        return RetrofitBuilderHelper.build(provideApiService, "https://tokens.api.example/v1.2/", converterFactory);
    }
}
