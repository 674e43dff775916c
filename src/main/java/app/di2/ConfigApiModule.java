/*
 * Hands the Retrofit and the ConfigApi class to ApiCreator.create and casts the result to
 * ConfigApi.
 */
package app.di2;

import app.settings3.ConfigApi;


import retrofit2.Retrofit;

public final class ConfigApiModule {
    public static ConfigApi provide(NetworkModule instance, Retrofit retrofit) {
        return (ConfigApi) ApiCreator.create(instance, retrofit, "retrofit", ConfigApi.class, "create(...)");
    }
}
