/*
 * Turns the given kotlinx Json instance into a Retrofit converter factory that reads and writes
 * bodies as application/json.
 */
package app.di2

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

object JsonModule {
    fun provideJsonConverter(json: Json): Converter.Factory {
        val contentType = "application/json".toMediaType()
        return json.asConverterFactory(contentType)
    }
}
