package app.di2

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object ApiServiceModule {
    // Rejects a missing client or converter factory, reporting the given parameter names
    fun provideApiService(
        httpClient: OkHttpClient?,
        baseUrl: String?,
        converterFactory: Converter.Factory?,
        devUrlKey: String?,
    ): Retrofit.Builder {
        // The checks run before the builder is made, so a null argument fails here and not later
        // in Retrofit.
        kotlin.jvm.internal.m_2.h(httpClient, baseUrl)
        kotlin.jvm.internal.m_2.h(converterFactory, devUrlKey)
        // The base URL and converter are not applied; callers must set them on the returned
        // builder.
        return Retrofit.Builder()
    }
}
