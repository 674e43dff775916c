package app.di2;

import app.tokens.api.TokenListApi;

import di.Provider;

import rest.ApiClient;

public final class TokenListApiModule implements Provider {
    /**
     * Creates the token list API.
     */
    public static TokenListApi provide(NetworkModule instance, ApiClient retrofit) {
        return (TokenListApi) ApiCreator.create(instance, retrofit, "retrofit", TokenListApi.class, "create(...)");
    }
}
