/*
 * Hands the Retrofit and the CustomTokenApi class to ApiCreator.create and casts the result to
 * CustomTokenApi.
 */
package app.di2;

import token.repo.CustomTokenApi;


import retrofit2.Retrofit;

public final class CustomTokenApiModule {
    public static CustomTokenApi provide(NetworkModule instance, Retrofit retrofit) {
        return (CustomTokenApi) ApiCreator.create(instance, retrofit, "retrofit", CustomTokenApi.class, "create(...)");
    }
}
