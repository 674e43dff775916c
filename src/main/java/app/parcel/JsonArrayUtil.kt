/*
 * Provides static helpers that share one lazily built cache. The polynomial code stores an element
 * as two longs, 64 bits plus 49: multiply yields four words, reduce folds them back to two, and
 * multiplyAndReduce and squareRepeated chain these steps. The JSON helpers write nullable values
 * and nested structures into kotlinx builders, and escapeBytes renders bytes as escaped text.
 */
package app.parcel

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2
import interleave.SpannableFactory
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Static helpers: JSON builder shortcuts, arithmetic on 113-bit binary
 * polynomials held in two longs, byte escaping and a lazily created cache.
 */
object JsonArrayUtil {

    /** Created on first use by [getCached]. */
    @JvmField
    var instance: DescriptorCache? = null

    @JvmStatic
    fun addString(builder: JsonArrayBuilder, s: String?) {
        builder.add(JsonPrimitive(s))
    }

    /**
     * Adds two four-word values word by word; out may be either input, since each index is read
     * before it is written.
     */
    @JvmStatic
    fun xor3(in1: LongArray, in2: LongArray, out: LongArray) {
        out[0] = in1[0] xor in2[0]; out[1] = in1[1] xor in2[1]
        out[2] = in1[2] xor in2[2]; out[3] = in1[3] xor in2[3]
    }

    /** Karatsuba product of two elements into four words of [z]; [z] is also used as scratch. */
    @JvmStatic
    fun multiply(x: LongArray, y: LongArray, z: LongArray) {
        val x0 = x[0]
        // Splits each operand into 57-bit halves: the low 57 bits of word 0, and bits 57 upward
        // built from word 1 shifted left 7 above the top 7 bits of word 0.
        val x1 = ((x[1] shl 7) xor (x0 ushr 57)) and 0x1FFFFFFFFFFFFFFL
        val x0Low = x0 and 0x1FFFFFFFFFFFFFFL
        val y0 = y[0]
        val y1 = ((y[1] shl 7) xor (y0 ushr 57)) and 0x1FFFFFFFFFFFFFFL
        val y0Low = y0 and 0x1FFFFFFFFFFFFFFL
        val k = LongArray(6)
        multiplyHalf(z, x0Low, y0Low, k, 0); multiplyHalf(z, x1, y1, k, 2)
        multiplyHalf(z, x0Low xor x1, y0Low xor y1, k, 4)
        // k holds the low, high and half-sum products at 0, 2 and 4; the Karatsuba middle terms
        // need only XOR, and z is assembled from 57-bit blocks at bit offsets 0, 57, 114 and 171.
        val mid = k[1] xor k[2]
        val lo = k[0]
        val hi = k[3]
        val m0 = k[4] xor lo xor mid
        val m1 = mid xor (k[5] xor hi)
        z[0] = lo xor (m0 shl 57)
        z[1] = (m0 ushr 7) xor (m1 shl 50)
        z[2] = (m1 ushr 14) xor (hi shl 43)
        z[3] = hi ushr 21
    }

    /** Carry-less product of two 57-bit words, written as two words to [out] at [offset]. */
    @JvmStatic
    fun multiplyHalf(table: LongArray, x: Long, y: Long, out: LongArray, offset: Int) {
        // Fills table[1..7] with y times each 3-bit value; table[0] is read but not written, so it
        // must be zero, as in the fresh eight-entry array that multiplyAndReduce supplies.
        table[1] = y
        table[2] = y shl 1; table[3] = table[2] xor y
        table[4] = y shl 2; table[5] = table[4] xor y
        table[6] = table[3] shl 1; table[7] = table[6] xor y
        var lo = table[x.toInt() and 7]
        var hi = 0L
        var shift = 48
        // Handles bits 0 to 2 first, then 9-bit groups at shifts 48 down to 3; a shift by -shift
        // acts as 64 - shift, sending each group's overflow to hi.
        do {
            val bits = (x ushr shift).toInt()
            val g = table[bits and 7] xor (table[(bits ushr 3) and 7] shl 3) xor (table[(bits ushr 6) and 7] shl 6)
            lo = lo xor (g shl shift)
            hi = hi xor (g ushr -shift)
            shift -= 9
        } while (shift > 0)
        out[offset] = 0x1FFFFFFFFFFFFFFL and lo
        // Keeps 57 bits in the low word; (y shl 7) shr 63 spreads bit 56 of y into a mask that
        // adds a correction to the high word.
        out[offset + 1] = ((((x and 0x100804020100800L and ((y shl 7) shr 63)) ushr 8) xor hi) shl 7) xor (lo ushr 57)
    }

    @JvmStatic
    fun square(x: LongArray, z: LongArray) { SpannableFactory.squareAndShift(x, 2, z) }

    @JvmStatic
    fun multiplyAndReduce(x: LongArray, y: LongArray, z: LongArray) {
        val t = LongArray(8); multiply(x, y, t); reduce(t, z)
    }

    @JvmStatic
    fun putBoolean(y: JsonObjectBuilder, s: String, value: Boolean?) {
        y.put(s, if (value == null) JsonNull else JsonPrimitive(value)) }

    @JvmStatic
    fun putNumber(y: JsonObjectBuilder, s: String, number: Number?) {
        y.put(s, JsonPrimitive(number)) }

    @JvmStatic
    fun putString(y: JsonObjectBuilder, s: String, value: String?) {
        y.put(s, JsonPrimitive(value)) }

    @JvmStatic
    fun putJsonArray(y: JsonObjectBuilder, s: String, a: (JsonArrayBuilder) -> Unit) {
        val z = JsonArrayBuilder(); a(z); y.put(s, z.build()) }

    @JvmStatic
    fun putJsonObject(y: JsonObjectBuilder, s: String, a: (JsonObjectBuilder) -> Unit) {
        val z = JsonObjectBuilder(); a(z); y.put(s, z.build()) }

    /** Reduces a four-word product to a two-word element. */
    @JvmStatic
    fun reduce(xx: LongArray, z: LongArray) {
        val x0 = xx[0]; val x1 = xx[1]; val x2 = xx[2]; val x3 = xx[3]
        // Folds word 3, then word 2, into lower bits using the shift pairs 15/49 and 24/40, which
        // each sum to 64; z[1] keeps 49 bits, giving 113 in all.
        val t2 = x2 xor ((x3 ushr 40) xor (x3 ushr 49))
        val t1 = x1 xor ((x3 shl 15) xor (x3 shl 24)) xor ((t2 ushr 40) xor (t2 ushr 49))
        val carry = t1 ushr 49
        z[0] = x0 xor ((t2 shl 15) xor (t2 shl 24)) xor carry xor (carry shl 9)
        z[1] = 0x1FFFFFFFFFFFFL and t1
    }

    /** Squares [x] [n] times, reducing after each step. */
    @JvmStatic
    fun squareRepeated(x: LongArray, n: Int, z: LongArray) {
        val t = LongArray(4); SpannableFactory.squareAndShift(x, 2, t)
        // Reduces before testing the count, so n = 3 gives three square-and-reduce rounds and n of
        // 0 or less still gives one.
        var r = n; while (true) { reduce(t, z); if (--r <= 0) return; SpannableFactory.squareAndShift(z, 2, t) }
    }

    @JvmStatic
    fun successor(question_type: Int): Int = when (question_type) {
        0 -> 1; 1 -> 2; 2 -> 3; 3 -> 4; 4 -> 5; 5 -> 6; 6 -> 7; 7 -> 8
        8 -> 9; 9 -> 10; 10 -> 11; 11 -> 12; 12 -> 13; 13 -> 14; else -> 0
    }

    /** Escapes bytes as C-style text; other non-printable bytes become octal escapes. */
    @JvmStatic
    fun escapeBytes(bytes: q1_2): String {
        val builder = StringBuilder(bytes.q())
        var i = 0
        while (i < bytes.q()) {
            var b = bytes.f(i).toInt()
            i++
            val escape = when (b) {
                34 -> "\\\""
                39 -> "\\'"
                92 -> "\\\\"
                7 -> "\\a"
                8 -> "\\b"
                9 -> "\\t"
                10 -> "\\n"
                11 -> "\\v"
                12 -> "\\f"
                13 -> "\\r"
                else -> {
                    // Other non-printable bytes become a backslash and three octal digits: 31
                    // gives \037 from (31 ushr 6) and 3 = 0, (31 ushr 3) and 7 = 3, and 31 and 7 =
                    // 7.
                    if (b < 32 || b > 126) {
                        builder.append('\\')
                        builder.append((((b ushr 6) and 3) + 48).toChar())
                        builder.append((((b ushr 3) and 7) + 48).toChar())
                        b = (b and 7) + 48
                    }
                    builder.append(b.toChar())
                    continue
                }
            }
            builder.append(escape)
        }
        return builder.toString()
    }

    @JvmStatic
    @Synchronized
    fun getCached(key: CacheKey): CacheEntry {
        // Creation sits under the method's lock, so concurrent first calls build a single
        // DescriptorCache.
        if (instance == null) {
            instance = DescriptorCache(1)
        }
        return instance!!.get(key) as CacheEntry
    }
}
