package app.network.json

import okio.Buffer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import retrofit2.Converter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * Moshi-backed JSON request body converter.
 *
 * Converts a value of type `T` to a [RequestBody] using the configured [JsonAdapter].
 *
 * @param T the type of the value to serialize
 */
class JsonRequestConverter<T>(val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {

    companion object {
        /** The content type of the produced request bodies. */
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    /**
     * Serializes [value] into a buffer via the Moshi [adapter] and wraps the
     * buffer's bytes in a [RequestBody] with the JSON media type.
     */
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = JsonWriter.of(buffer)
        // The writer is not closed or flushed here, so the buffer holds whatever the adapter
        // wrote.
        adapter.toJson(jsonWriter, value)
        // Reading the full size drains the buffer, so the bytes are copied out once and the buffer
        // ends empty.
        val content = buffer.readByteString(buffer.size)
        return RequestBody.create(JSON_MEDIA_TYPE, content)
    }
}
