/*
 * Builds the wallet Retrofit from ApiServiceModule's builder, the given OkHttp client, the wallet
 * base URL and the converter factory.
 */
package app.di2;



import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class WalletApiModule {
    public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        Retrofit.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client(okHttpClient);
        // This base URL is host-only, so its path is the root and needs no trailing slash.
        return RetrofitBuilderHelper.build(provideApiService, "https://wallet.api.example", converterFactory);
    }
}
