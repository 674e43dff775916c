package app.message.codec

import com.google.android.gms.internal.measurement.h5_2
import java.lang.reflect.Type
import messaging.MessageConverter

/**
 * Supplies [TextMessageAdapter] for `String` and [BytesMessageAdapter] for `ByteArray`;
 * any other type is rejected with an `IllegalArgumentException`.
 */
class MessageAdapterFactory : MessageConverter.Factory {
    override fun create(type: Type, parameterAnnotations: Array<out Annotation>): MessageConverter<*> {
        // The match is on exact classes; parameterAnnotations are not consulted.
        val rawType = h5_2.c(type)
        return if (rawType == String::class.java) {
            TextMessageAdapter()
        } else if (rawType == ByteArray::class.java) {
            BytesMessageAdapter()
        } else {
            throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }

}
