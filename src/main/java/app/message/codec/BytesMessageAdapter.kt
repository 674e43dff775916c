/*
 * Maps byte messages to their byte array and wraps arrays back into byte messages.
 */
package app.message.codec

import messaging.Message
import messaging.MessageConverter

/**
 * Converts between [Message.Bytes] and [ByteArray].
 */
class BytesMessageAdapter : MessageConverter<ByteArray> {

    override fun fromMessage(message: Message): ByteArray {
        // Any other message kind fails with IllegalArgumentException.
        if (message !is Message.Bytes) {
            throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        }
        return message.bytes
    }

    override fun toMessage(value: ByteArray): Message =
        Message.Bytes(value)
}
