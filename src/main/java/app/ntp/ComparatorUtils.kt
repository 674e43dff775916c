/*
 * Holds three separate kinds of code: a DatagramFactory for UDP packets and sockets, static
 * XOR-based arithmetic on four-word field elements, and small helpers for comparing, hashing,
 * animation and requirement checks. Multiplication splits each operand into 59-bit limbs with
 * reduceField, multiplies limb pairs with multiplyStep in a Karatsuba pattern into eight words,
 * then reduce folds those eight words back to four. Squaring instead spreads the bits with
 * BitInterleave and then uses the same reduce. Each call makes its own scratch arrays, so no state
 * is kept between calls.
 */
package app.ntp

import android.view.ViewPropertyAnimator
import app.comparators.SelectorChainComparator
import app.visibility.VisibilityProperty
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import l6.RequirementException
import of.BitInterleave

class ComparatorUtils : DatagramFactory {

    override fun createPacket(sendData: ByteArray, address: InetAddress): DatagramPacket =
        DatagramPacket(sendData, sendData.size, address, 123)

    /**
     * The reply is written into sendData itself, and only as many bytes as its length are kept.
     */
    override fun createReceivePacket(sendData: ByteArray): DatagramPacket =
        DatagramPacket(sendData, sendData.size)

    @Throws(SocketException::class)
    override fun createSocket(): DatagramSocket = DatagramSocket()

    companion object {
        /**
         * Splits four 64-bit words into 59-bit limbs
         */
        @JvmStatic
        fun reduceField(x: LongArray, z: LongArray) {
            val c0 = x[0]
            val c1 = x[1]
            val c2 = x[2]
            val c3 = x[3]
            // Limb k holds bits 59k to 59k+58, so z[1] takes the top 5 bits of c0 and the low 54
            // bits of c1. The last limb is not masked and keeps all remaining bits: 56 bits when
            // c3 holds 41.
            z[0] = (c0 and R0)
            z[1] = ((c0 ushr 59) xor (c1 shl 5)) and R0
            z[2] = ((c1 ushr 54) xor (c2 shl 10)) and R0
            z[3] = (c2 ushr 49) xor (c3 shl 15)
        }

        /**
         * Multiplies two limbs using a 3-bit window table and adds the product into z at zOff
         */
        @JvmStatic
        fun multiplyStep(
            table: LongArray,
            y: Long,
            y0: Long,
            z: LongArray,
            zOff: Int
        ) {
            // table[k] is y0 carry-lessly multiplied by the 3-bit value k, for example table[5] =
            // (y0 shl 2) xor y0. table[0] is read but never written here, so it must already be
            // zero.
            table[1] = y0
            table[2] = y0 shl 1
            table[3] = table[2] xor y0
            table[4] = y0 shl 2
            table[5] = table[4] xor y0
            table[6] = table[3] shl 1
            table[7] = table[6] xor y0

            // The low 6 bits of y pick two entries: one for bits 0-2, and one for bits 3-5 shifted
            // left by 3.
            val i0: Int = (y).toInt()
            val z0: Long = table[i0 and 7]
            var z1: Long = table[i0 ushr 3 and 7] shl 3 xor z0
            var z2 = 0L
            var i = 54
            // Each pass handles the next 6 bits of y, from bit 54 down to bit 6. Bits pushed past
            // bit 63 of z1 go into z2 through ushr -i, because Kotlin uses only the low 6 bits of
            // a shift count, so it acts as ushr (64 - i).
            do {
                val ix: Int = (y ushr i).toInt()
                val t = table[ix and 7] xor (table[ix ushr 3 and 7] shl 3)
                z1 = z1 xor (t shl i)
                z2 = z2 xor (t ushr -i)
                i -= 6
            } while (i > 0)

            // The product is XORed in, not stored. z[zOff] gets its low 59 bits and z[zOff+1] the
            // rest, which keeps the limb layout.
            z[zOff + 0] = z[zOff + 0] xor (z1 and R0)
            z[zOff + 1] = z[zOff + 1] xor (z1 ushr 59 xor (z2 shl 5))
        }

        /**
         * Karatsuba-style multiplication of two four-word elements into an eight-word product
         */
        @JvmStatic
        fun multiplyField(x: LongArray, y: LongArray, z: LongArray) {
            // Each limb is at most 59 bits, so a limb product fits in two words.
            val x_ = LongArray(4)
            val y_ = LongArray(4)

            reduceField(x, x_)
            reduceField(y, y_)

            val table = LongArray(8)
            // These products are XORed into z[0..4], so z must start zeroed, as it does in
            // multiplyAndReduce.
            multiplyStep(table, x_[0], y_[0], z, 0)
            multiplyStep(table, x_[1], y_[1], z, 1)
            multiplyStep(table, x_[2], y_[2], z, 2)
            multiplyStep(table, x_[3], y_[3], z, 3)
            // Runs top-down so each word XORs in its neighbour before that neighbour changes.
            for (i in 5 downTo 1) {
                z[i] = z[i] xor (z[i - 1])
            }

            // Middle terms come from products of limb sums, (x0^x1)(y0^y1) at offset 1 and
            // (x2^x3)(y2^y3) at offset 3.
            multiplyStep(table, x_[0] xor (x_[1]), y_[0] xor (y_[1]), z, 1)
            multiplyStep(table, x_[2] xor (x_[3]), y_[2] xor (y_[3]), z, 3)
            // The same top-down fold, two limbs apart, for the outer Karatsuba level.
            for (i in 7 downTo 2) {
                z[i] = z[i] xor (z[i - 2])
            }

            val xLow = x_[0] xor (x_[2])
            val xHigh = x_[1] xor (x_[3])
            val yLow = y_[0] xor (y_[2])
            val yHigh = y_[1] xor (y_[3])
            // The product of the full sums of all four limbs is added at offset 3.
            multiplyStep(
                table,
                xLow xor xHigh,
                yLow xor yHigh,
                z,
                3
            )

            // The three limbs of f0 are XORed into z twice, at limb offsets 2 and 3.
            val f0 = LongArray(3)
            multiplyStep(table, xLow, yLow, f0, 0)
            multiplyStep(table, xHigh, yHigh, f0, 1)

            z[2] = z[2] xor (f0[0])
            z[3] = z[3] xor (f0[0]) xor (f0[1])
            z[4] = z[4] xor (f0[1]) xor (f0[2])
            z[5] = z[5] xor (f0[2])

            // Packs limbs into 64-bit words: word j = (limb j ushr 5j) xor (limb j+1 shl (59 -
            // 5j)), so word 1 = (limb1 ushr 5) xor (limb2 shl 54). z0, z1, z6 and z7 are saved
            // first because their words change before all their reads are done.
            val z0 = z[0]
            val z1 = z[1]
            val z6 = z[6]
            val z7 = z[7]
            z[0] = z0 xor (z1 shl 59)
            z[1] = z1 ushr 5 xor (z[2] shl 54)
            z[2] = z[2] ushr 10 xor (z[3] shl 49)
            z[3] = z[3] ushr 15 xor (z[4] shl 44)
            z[4] = z[4] ushr 20 xor (z[5] shl 39)
            z[5] = z[5] ushr 25 xor (z6 shl 34)
            z[6] = z6 ushr 30 xor (z7 shl 29)
            z[7] = z7 ushr 35
        }

        // Masks the low 59 bits, the width of one limb.
        private const val R0 = 0x7ffffffffffffffL

        /**
         * Spreads the bits of four words over eight words (squaring without reduction)
         */
        @JvmStatic
        fun squareField(x: LongArray, z: LongArray) {
            BitInterleave.expand64To128(x, 4, z)
        }

        /**
         * Square and Reduce routine
         */
        @JvmStatic
        fun squareReduce(x: LongArray, z: LongArray) {
            val xx = LongArray(8)

            BitInterleave.expand64To128(x, 4, xx)
            reduce(xx, z)
        }

        /**
         * Square Repeated routine
         */
        @JvmStatic
        fun squareRepeatedly(x: LongArray, count: Int, z: LongArray) {
            val xx = LongArray(8)

            BitInterleave.expand64To128(x, 4, xx)
            var remain = count
            // Squares x count times, and each round squares again the reduced result in z. A count
            // of zero or less still squares once, because the check comes after the first reduce.
            do {
                reduce(xx, z)
                if (--remain <= 0) {
                    break
                }

                BitInterleave.expand64To128(z, 4, xx)
            } while (true)
        }

        /**
         * Reduces an eight-word product to a four-word field element
         */
        @JvmStatic
        fun reduce(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            val x7 = xx[7]

            // Folds the bits above word 3's low 41 back down with shifts of 23, 33 and 41 and
            // their complements. It works from the top (t5, t4, then t3) because each fold lands
            // in words that are folded next. The bits of t3 above bit 40 become carry, which is
            // put into words 0 and 1, and z[3] keeps the low 41 bits.
            val t5 = x5 xor (x7 ushr 31)
            val t4 = x4 xor ((x7 ushr 41) xor (x7 shl 33)) xor (x6 ushr 31)
            val t3 = x3 xor (x7 shl 23) xor ((x6 ushr 41) xor (x6 shl 33)) xor (t5 ushr 31)
            val carry = t3 ushr 41
            z[0] = x0 xor (t4 shl 23) xor carry
            z[1] = (carry shl 10) xor (x1 xor (t5 shl 23) xor ((t4 ushr 41) xor (t4 shl 33)))
            z[2] = x2 xor (x6 shl 23) xor ((t5 ushr 41) xor (t5 shl 33)) xor (t4 ushr 31)
            z[3] = 0x1ffffffffffL and t3
        }

        /**
         * Multiply and Reduce routine
         */
        @JvmStatic
        fun multiplyAndReduce(x: LongArray, y: LongArray, z: LongArray) {
            val xy = LongArray(8)

            multiplyField(x, y, xy)
            reduce(xy, z)
        }

        /**
         * Xor routine
         */
        @JvmStatic
        fun xorInto(x: LongArray, y: LongArray, z: LongArray) {
            // Handles all eight words, so it can add unreduced products. Each z[k] reads only x[k]
            // and y[k], so the arrays may be the same.
            z[0] = (x[0]) xor (y[0])
            z[1] = (x[1]) xor (y[1])
            z[2] = (x[2]) xor (y[2])
            z[3] = (x[3]) xor (y[3])
            z[4] = (x[4]) xor (y[4])
            z[5] = (x[5]) xor (y[5])
            z[6] = (x[6]) xor (y[6])
            z[7] = x[7] xor (y[7])
        }

        @JvmStatic
        @Throws(RequirementException::class)
        fun checkRequirement(message: String, content: Boolean) {
            if (!content) throw (RequirementException.create(message, null)) as Throwable
        }

        @JvmStatic
        fun VisibilityProperty.isGetterMissing(): Boolean {
            return this.getter == null
        }

        /**
         * Mixes a 32-bit value with the MurmurHash3 constants
         */
        @JvmStatic
        fun Int.scrambleHash(): Int {
            // Int multiplication wraps on overflow, and the rotation moves bits 17-31 down to the
            // bottom.
            return (this * 0xCC9E2D51.toInt()).rotateLeft(15) * 0x1B873593
        }

        @JvmStatic
        fun scaleUniformly(animator: ViewPropertyAnimator, scale: Float): ViewPropertyAnimator {
            return animator.scaleX(scale).scaleY(scale)
        }

        @JvmStatic
        fun compareNullable(comparable1: Comparable<Any?>?, comparable2: Comparable<Any?>?): Int {
            // Nulls sort first: the same reference, two nulls included, gives 0, a lone null gives
            // -1 or 1, and otherwise compareTo decides.
            return if (comparable1 === comparable2) 0 else if (comparable1 == null) -1 else if (comparable2 == null) 1 else comparable1.compareTo(
                comparable2
            )
        }
        @JvmStatic
        fun compareBySelectors(vararg selectors: Function1<Any?, Comparable<*>?>?): SelectorChainComparator {
            // Throws IllegalArgumentException("Failed requirement.") when no selector is given.
            if (!(selectors.count() > 0)) throw (IllegalArgumentException("Failed requirement.".toString())) as Throwable
            return SelectorChainComparator(selectors)
        }
    }
}
