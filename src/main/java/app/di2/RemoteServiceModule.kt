/*
 * Builds the SpenderApiProvider from the shared HTTP client and converter factory, creating one
 * per call.
 */
package app.di2

import app.scan.SpenderApiProvider
import okhttp3.OkHttpClient
import retrofit2.Converter

object RemoteServiceModule {
    fun provideRemoteService(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
    ): SpenderApiProvider {
        return SpenderApiProvider(okHttpClient, converterFactory)
    }
}
