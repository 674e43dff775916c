/*
 * Adapts a lambda to a named (InputStream?) -> Unit type and forwards each stream unchanged, even
 * null.
 */
package addressbook

import java.io.InputStream

class InputStreamConsumer(
    private val onStream: (stream: InputStream?) -> Unit,
) : (InputStream?) -> Unit {
    override fun invoke(stream: InputStream?) {
        onStream.invoke(stream)
    }
}
