package app.di2

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import kotlin.jvm.internal.Intrinsics

object ApiServiceModule {
    // Rejects a missing client or converter factory, reporting the given parameter names
    @JvmStatic
    fun provideApiService(
        instance: NetworkModule,
        httpClient: OkHttpClient?,
        baseUrl: String?,
        converterFactory: Converter.Factory?,
        devUrlKey: String?,
    ): Retrofit.Builder {
        // The checks run before the builder is made, so a null argument fails here and not later
        // in Retrofit.
        Intrinsics.checkNotNullParameter(httpClient, baseUrl)
        Intrinsics.checkNotNullParameter(converterFactory, devUrlKey)
        // The base URL and converter are not applied; callers must set them on the returned
        // builder.
        return Retrofit.Builder()
    }
}
