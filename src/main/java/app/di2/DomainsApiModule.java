/*
 * Hands the Retrofit and the NameLookupApi class to ApiCreator.create and casts the result to
 * NameLookupApi.
 */
package app.di2;


import ens.api.NameLookupApi;

import retrofit2.Retrofit;

public final class DomainsApiModule {
    public static NameLookupApi provide(NetworkModule instance, Retrofit retrofit) {
        return (NameLookupApi) ApiCreator.create(instance, retrofit, "retrofit", NameLookupApi.class, "create(...)");
    }
}
