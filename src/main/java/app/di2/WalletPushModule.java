/*
 * Builds the wallet-push Retrofit from ApiServiceModule's builder, the given OkHttp client, the
 * push base URL and the converter factory.
 */
package app.di2;



import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class WalletPushModule {
    public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        Retrofit.Builder provideApiService = ApiServiceModule.provideApiService(instance, okHttpClient, "okHttpClient", converterFactory, "converterFactory");
        provideApiService.client(okHttpClient);
        // This base URL has a path, so it must end in a slash or Retrofit's baseUrl rejects it.
        return RetrofitBuilderHelper.build(provideApiService, "https://wallet-push.api.example/v3.0/", converterFactory);
    }
}
