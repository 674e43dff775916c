package app.di2;

import api.ApiHost;

import di.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class TokensRetrofitModule implements Provider {
    public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        Retrofit.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client(okHttpClient);
        // Loads the host enum before the client is built.
        ApiHost[] hosts = ApiHost.values();
        // Client for the tokens host under v1.2.
        return RetrofitBuilderHelper.build(provideApiService, "https://tokens.api.example/v1.2/", converterFactory);
    }
}
