package app.databinding

import android.view.View
import android.view.ViewGroup
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.SecureRandom
import kotlin.math.max
import kotlin.math.pow

/**
 * Converts the specified byte array to a lowercase hex string.
 *
 * @param data The data to convert.
 * @return A lowercase hex string of the bytes.
 */
fun toHexString(data: ByteArray): String {
    val builder = StringBuilder(data.size * 2)
    for (element in data) {
        // Masking with 0xff turns negative bytes into 0..255, so -1 gives "ff". Single digits get
        // a leading zero, so 10 gives "0a".
        var hex = element.toInt().and(0xff).toString(16)
        if (hex.length == 1) {
            builder.append('0')
        }
        builder.append(hex)
    }
    return builder.toString()
}

/**
 * Copies this stream into [out].
 *
 * Note: [out] will not be closed by this function.
 */
fun InputStream.copyTo(out: ByteArrayOutputStream) {
    val buffer = ByteArray(8192)
    var bytesRead = read(buffer)
    // read returns -1 only at end of stream. A 0 return writes nothing and reads again.
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        bytesRead = read(buffer)
    }
}

/*
 * Searches the subtrees of the direct children of [view] for a View with the given ID.
 */
fun findViewByIdRecursive(view: View?, id: Int): View? {
    if (view !is ViewGroup) return null
    for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)
        // findViewById also tests the child itself, so a direct child can match.
        val v = child.findViewById<View>(id)
        if (v != null) return v
    }
    return null
}

fun generateSixDigitTimestamp(): Long {
    val millis = System.currentTimeMillis()
    // The random six-digit suffix fills the six decimal places below the millisecond count.
    return millis * 1_000_000L + (100_000..999_999).random()
}

fun generateTimestampId(): Long {
    val millis = System.currentTimeMillis()
    // Appending three digits scales millis by 1000, so 1234 and 567 give 1234567.
    val threeDigits = (100..999).random()
    return "$millis$threeDigits".toLong()
}

fun String.hexToBytes(): ByteArray {
    // Each pair of hex characters makes one byte, so "0aff" yields [10, -1].
    val bytes = ByteArray(length / 2)
    for (i in 0 until length step 2) {
        bytes[i / 2] = ((Character.digit(this[i], 16) shl 4) +
                Character.digit(this[i + 1], 16)).toByte()
    }
    return bytes
}

/**
 * Returns [size] random bytes.
 */
fun randomBytes(size: Int): ByteArray =
    ByteArray(size).apply { SecureRandom().nextBytes(this) }

/**
 * Reads this stream completely into a byte array.
 *
 * Note: the stream will not be closed by this function.
 */
fun InputStream.readAllBytes(): ByteArray {
    // The initial capacity is at least DEFAULT_BUFFER_SIZE, and larger when available() reports
    // more.
    val buf = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available()))
    copyTo(buf)
    return buf.toByteArray()
}

fun Any?.murmurMix(): Int {
    val h = hashCode()
    // Multiply, rotate, multiply spreads nearby hash codes apart. A null receiver hashes as 0.
    val h1 = Integer.rotateLeft((h * 0xcc9e2d51L).toInt(), 15)
    return (h1 * 0x1b873593L).toInt()
}
