/*
 * Carry-less (GF(2) polynomial) arithmetic on Long arrays: four-word operands, eight-word
 * unreduced products, and reduce folding eight words back to four with at most 233 bits. multiply
 * splits each operand into 59-bit limbs with packWords, forms limb products with multiplyWord,
 * combines them Karatsuba-style and repacks to 64-bit words. squareReduce, squareRepeated and
 * multiplyReduce chain these steps through a fresh eight-word scratch array. Two TypeRef
 * extensions, isValueClass and isNonNullClass, call each other to follow type-parameter upper
 * bounds.
 */
package app.crypto.gf2

import bits.BitExpander
import builtins.BuiltinNames
import descriptors.ClassSymbol
import descriptors.TypeParameter
import naming.DescriptorNames
import resolve.InlineClasses
import typebounds.TypeParameters
import types.TypeRef

object Gf2Arithmetic {
    /**
     * Every array needs eight entries; z may alias a or b because each index is read before it is
     * written.
     */
    @JvmStatic
    fun xor(a: LongArray, b: LongArray, z: LongArray) {
        z[0] = a[0] xor b[0]
        z[1] = a[1] xor b[1]
        z[2] = a[2] xor b[2]
        z[3] = a[3] xor b[3]
        z[4] = a[4] xor b[4]
        z[5] = a[5] xor b[5]
        z[6] = a[6] xor b[6]
        z[7] = a[7] xor b[7]
    }

    /**
     * Limbs are z[0] = bits 0–58, z[1] = 59–117, z[2] = 118–176, z[3] = 177 upward; bit 59 of x[0]
     * lands at bit 0 of z[1].
     */
    @JvmStatic
    fun packWords(x: LongArray, z: LongArray) {
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]
        z[0] = (x0) and 0x7FFFFFFFFFFFFFFL
        z[1] = (x0.ushr(59) xor (x1 shl 5)) and 0x7FFFFFFFFFFFFFFL
        z[2] = (x1.ushr(54) xor (x2 shl 10)) and 0x7FFFFFFFFFFFFFFL
        z[3] = (x2.ushr(49) xor (x3 shl 15))//leave unmasked
    }

    /**
     * z must be all zero on entry, since multiplyWord xors its results in rather than storing
     * them.
     */
    @JvmStatic
    fun multiply(x: LongArray, y: LongArray, z: LongArray) {
        val x_ = LongArray(4)
        val y_ = LongArray(4)
        packWords(x, x_)
        packWords(y, y_)

        multiplyWord(x_[0], y_[0], z, 0)
        multiplyWord(x_[1], y_[1], z, 1)
        multiplyWord(x_[2], y_[2], z, 2)
        multiplyWord(x_[3], y_[3], z, 3)

        // Runs downwards so each step reads a neighbour not yet changed; with the xor-accumulating
        // calls after it, this builds the middle terms for the limb pairs (0,1) and (2,3).
        for (i in 5 downTo 1) {
            z[i] = z[i] xor z[i - 1]
        }
        multiplyWord(x_[0] xor x_[1], y_[0] xor y_[1], z, 1)
        multiplyWord(x_[2] xor x_[3], y_[2] xor y_[3], z, 3)

        for (i in 7 downTo 2) {
            z[i] = z[i] xor z[i - 2]
        }
        multiplyWord(x_[0] xor x_[2] xor x_[1] xor x_[3], y_[0] xor y_[2] xor y_[1] xor y_[3], z, 3)

        // z2 needs three words because the call at offset 1 writes z2[1] and z2[2].
        val z2 = LongArray(3)
        multiplyWord(x_[0] xor x_[2], y_[0] xor y_[2], z2, 0)
        multiplyWord(x_[1] xor x_[3], y_[1] xor y_[3], z2, 1)

        z[2] = z[2] xor z2[0]
        z[3] = z[3] xor z2[0] xor z2[1]
        z[4] = z[4] xor z2[2] xor z2[1]
        z[5] = z[5] xor z2[2]

        // Converts back from 59-bit limbs: word k takes limb k shifted down 5k bits and limb k+1
        // shifted up 59 − 5k, e.g. z[1] = z1 >>> 5 xor z[2] << 54; ascending order reads each limb
        // before it is overwritten.
        val z0 = z[0]
        val z1 = z[1]
        val z6 = z[6]
        val z7 = z[7]
        z[0] = z0 xor (z1 shl 59)
        z[1] = z1.ushr(5) xor (z[2] shl 54)
        z[2] = z[2].ushr(10) xor (z[3] shl 49)
        z[3] = z[3].ushr(15) xor (z[4] shl 44)
        z[4] = z[4].ushr(20) xor (z[5] shl 39)
        z[5] = z[5].ushr(25) xor (z6 shl 34)
        z[6] = z6.ushr(30) xor (z7 shl 29)
        z[7] = z7.ushr(35)
    }

    /**
     * lut[k] is k·y without carries for k in 0..7, e.g. lut[5] = (y shl 2) xor y; x is consumed
     * six bits at a time as two three-bit lookups, bits 0–5 before the loop.
     */
    @JvmStatic
    fun multiplyWord(x: Long, y: Long, z: LongArray, i: Int) {
        val lut = LongArray(8)
        lut[1] = y
        lut[2] = y shl 1
        lut[3] = lut[2] xor y
        lut[4] = y shl 2
        lut[5] = lut[4] xor y
        lut[6] = lut[3] shl 1
        lut[7] = lut[6] xor y

        val tmp0 = lut[x.toInt().and(0b00000111)].toLong()
        val tmp = lut[x.toInt().ushr(3).and(0b00000111)].toLong()
        var z0 = tmp0 xor (tmp shl 3)
        var z1 = 0L

        // s runs 54, 48, …, 6. Kotlin uses only the low six bits of a Long shift count, so
        // ushr(-s) shifts by 64 − s and recovers the bits shl s pushed out; for s = 54 that is 10.
        var s = 54
        do {
            val tmp0 = lut[x.ushr(s).toInt().and(0b00000111)].toLong()
            val tmp = lut[x.ushr(s + 3).toInt().and(0b00000111)].toLong()
            val tmp1 = tmp0 xor (tmp shl 3)
            z0 = z0 xor (tmp1 shl s)
            z1 = z1 xor (tmp1 ushr (-s))
            s -= 6
        } while (s > 0)

        val z_0 = z0 and 0x7FFFFFFFFFFFFFFL
        val z_1 = (z1 shl 5) xor (z0.ushr(59))

        // z can be preloaded with a previous value to accumulate (xor) results
        z[i] = z[i] xor z_0
        z[i + 1] = z[i + 1] xor z_1
    }

    @JvmStatic
    fun squareReduce(x: LongArray, z: LongArray) {
        val q = LongArray(8)
        squareExpand(x, q)
        reduce(q, z)
    }

    /**
     * The count is checked only after the first reduce, so n ≤ 1 squares once; n = 3 runs
     * expand/reduce three times, later rounds reading z.
     */
    @JvmStatic
    fun squareRepeated(x: LongArray, n: Int, z: LongArray) {
        val q = LongArray(8)
        squareExpand(x, q)
        var i = n
        while(true) {
            reduce(q, z)
            if (--i <= 0) {
                break
            }
            squareExpand(z, q)
        }
    }

    @JvmStatic
    fun multiplyReduce(x: LongArray, y: LongArray, z: LongArray) {
        val q = LongArray(8)
        multiply(x, y, q)
        reduce(q, z)
    }

    /**
     * Words 7, 6 and 5 are folded down in that order because x3_ needs x5_; then the part of word
     * 3 above bit 41 (t) goes into z[0] and, shifted by 10, into z[1].
     */
    @JvmStatic
    fun reduce(x: LongArray, z: LongArray) {
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]
        val x4 = x[4]
        val x5 = x[5]
        val x6 = x[6]
        val x7 = x[7]

        val x5_ = x5 xor x7.ushr(31)
        val x4_ = x4 xor (x7.ushr(41) xor (x7 shl 33)) xor x6.ushr(31)
        val x3_ = x3 xor (x7 shl 23) xor (x6.ushr(41) xor (x6 shl 33)) xor x5_.ushr(31)
        val t = x3_.ushr(41)
        z[0] = x0 xor (x4_ shl 23) xor t
        z[1] = (t shl 10) xor (x1 xor (x5_ shl 23) xor (x4_.ushr(41) xor (x4_ shl 33)))
        z[2] = x2 xor (x6 shl 23) xor (x5_.ushr(41) xor (x5_ shl 33)) xor x4_.ushr(31)
        z[3] = 0x1FFFFFFFFFFL and x3_
    }

    /**
     * Word 3 is split into 32-bit halves for z[6] and z[7], the latter masked to 32 bits.
     */
    @JvmStatic
    fun squareExpand(x: LongArray, z: LongArray) {
        BitExpander.expandLong(0, x[0], z)
        BitExpander.expandLong(2, x[1], z)
        BitExpander.expandLong(4, x[2], z)

        val x3 = x[3]
        z[6] = BitExpander.expandInt(x3.toInt())
        z[7] = BitExpander.expandHalf(x3.ushr(32).toInt()).toLong() and 0xFFFFFFFFL
    }

    @JvmStatic
    fun TypeRef.isValueClass(): Boolean {
        val parameter = typeConstructor.declarationDescriptor as? TypeParameter ?: return false
        return TypeParameters.upperBound(parameter).isNonNullClass()
    }

    /**
     * A classifier InlineClasses reports as inline counts unless its name equals
     * BuiltinNames.exemptClassName; otherwise isValueClass follows a type parameter's upper bound
     * back here.
     */
    @JvmStatic
    fun TypeRef.isNonNullClass(): Boolean {
        val classifier = typeConstructor.declarationDescriptor
        return (classifier != null && InlineClasses.isInlineClass(classifier) &&
                DescriptorNames.fqName(classifier as ClassSymbol) != BuiltinNames.exemptClassName) || isValueClass()
    }
}
