package app.message.codec

import messaging.Message
import messaging.MessageConverter

/**
 * Converts between [Message.Text] and [String].
 *
 * Any other message kind is rejected with an IllegalArgumentException.
 */
class TextMessageAdapter : MessageConverter<String> {

    override fun fromMessage(message: Message): String {
        // Text messages only, so a bytes message fails here instead of being decoded.
        if (message !is Message.Text) {
            throw IllegalArgumentException("This Message Adapter only supports text Messages")
        }
        return message.text
    }

    /**
     * The string is wrapped without transformation.
     */
    override fun toMessage(value: String): Message =
        Message.Text(value)
}
