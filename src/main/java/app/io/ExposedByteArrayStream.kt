/*
 * Exposes the protected internal buffer of a ByteArrayOutputStream.
 */
package app.io

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * This is the live array, so it may be longer than size(). Growth replaces it, so fetch it
     * again after writing.
     */
    val buffer: ByteArray get() = buf
}
