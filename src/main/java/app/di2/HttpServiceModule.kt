/*
 * Builds the gas price API provider from the shared HTTP client and converter factory, one per
 * call.
 */
package app.di2

import app.gasprice.api.GasPriceApiProviderImpl
import okhttp3.OkHttpClient
import retrofit2.Converter

object HttpServiceModule {
    fun provideHttpService(okHttpClient: OkHttpClient, converterFactory: Converter.Factory): GasPriceApiProviderImpl {
        return GasPriceApiProviderImpl(okHttpClient, converterFactory)
    }
}
