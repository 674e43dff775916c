/*
 * Hands the Retrofit and the TokenListApi class to ApiCreator.create and casts the result to
 * TokenListApi.
 */
package app.di2;

import app.tokens.api.TokenListApi;


import retrofit2.Retrofit;

public final class TokenListApiModule {
    public static TokenListApi provide(NetworkModule instance, Retrofit retrofit) {
        return (TokenListApi) ApiCreator.create(instance, retrofit, "retrofit", TokenListApi.class, "create(...)");
    }
}
