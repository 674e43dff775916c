package app.di2;

import api.ApiHost;

import di.Provider;

import http.HttpClient;

import rest.ApiClient;
import rest.BodyConverter;

public final class DomainsRetrofitModule implements Provider {
    public static ApiClient provide(NetworkModule instance, HttpClient okHttpClient, BodyConverter.Factory converterFactory) {
        ApiClient.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client = okHttpClient;
        // Loads the host enum before the client is built.
        ApiHost[] hosts = ApiHost.values();
        // Client for the domains host under v2.0.
        return RetrofitBuilderHelper.build(provideApiService, "https://domains.api.example/v2.0/", converterFactory);
    }
}
