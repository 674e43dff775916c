/*
 * Collects unrelated top-level helpers: view property resets and a position-driven rotation,
 * throwable helpers, a host canonicalizer with its IPv6 and IPv4 parsers, three checks on the
 * result of K0(), a view binding property factory and an adapter delegate factory. The host path
 * runs from toCanonicalHost into decodeIpv6, which hands a dotted tail to decodeIpv4Suffix, and
 * 16-byte results are formatted by inet6AddressToAscii. The helpers share no state.
 */
package app.orders.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import app.common.ext.ViewGroupInflater
import app.hex.HexUtils
import app.throwable.SuppressHelper
import app.util4.ViewBindingProperty
import java.io.PrintWriter
import java.io.StringWriter
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import androidx.fragment.app.Fragment
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Returns every transform property to identity, puts the pivot at the top-left corner and leaves
 * the view disabled.
 */
fun resetPage(page: View) {
    page.rotationX = 0f
    page.rotationY = 0f
    page.rotation = 0f
    page.scaleX = 1f
    page.scaleY = 1f
    page.pivotX = 0f
    page.pivotY = 0f
    page.translationY = 0f
    page.translationX = 0f
    page.alpha = 1f
    page.isEnabled = false
}

/**
 * Turns the view about its vertical axis in proportion to a position clamped to -1..1. At -0.5 it
 * pivots on the right edge and turns -45 degrees, at 0.5 it pivots on the left edge and turns 45
 * degrees, and at -1 or 1 it is fully transparent.
 */
fun applyCarouselTransform(view: View, position: Float) {
    var p = position
    if (p < -1f) {
        p = -1f
    } else if (p > 1f) {
        p = 1f
    }
    view.rotationX = 0f
    view.rotationY = 0f
    view.rotation = 0f
    view.scaleX = 1f
    view.scaleY = 1f
    view.pivotX = 0f
    view.pivotY = 0f
    view.translationY = 0f
    view.translationX = 0f
    view.alpha = if (p <= -1f || p >= 1f) 0f else 1f
    view.isEnabled = false
    // A camera distance of twenty view widths keeps the perspective of the rotation mild.
    view.cameraDistance = (view.width * 20).toFloat()
    view.pivotX = if (p < 0f) view.width.toFloat() else 0f
    view.pivotY = view.height * 0.5f
    view.rotationY = p * 90f
}

/**
 * Compares by identity, so a throwable is never recorded as suppressed by itself.
 */
fun Throwable.addSuppressedIfDifferent(e: Throwable) {
    if (e !== this) { SuppressHelper.suppress(this, e) }
}

/**
 * Captures the full printed trace, including causes and suppressed throwables, as one string.
 */
fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

public fun String.toCanonicalHost(): String? {
    if (this.contains(":")) {
        val inetAddress =
            (if (this.startsWith("[") && this.endsWith("]")) {
                decodeIpv6(1, this.length - 1, this)
            } else {
                decodeIpv6(0, this.length, this)
            }) ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            return address.inet6AddressToAscii()
        }
        if (address.size == 4) {
            return inetAddress.hostAddress
        }
        throw AssertionError("Invalid IPv6 address: '$this'")
    } else {
        var result: String?
        try {
            // Locale.US avoids locale-specific case rules such as the Turkish dotless i.
            var asciiDomain = IDN.toASCII(this).lowercase(Locale.US)
            if (asciiDomain.isEmpty()) {
                result = null
            } else if (asciiDomain.containsInvalidHostnameAsciiCodes()) {
                result = null
            } else {
                result = asciiDomain as String
            }
        } catch (e: IllegalArgumentException) {
            result = null
        }
        return result
    }
}

/**
 * Picks the longest run of all-zero 16-bit groups that is at least two groups long. The first of
 * several equally long runs wins, since only a strictly longer run replaces it. The second loop
 * then walks the groups in order and jumps over that run.
 */
private fun ByteArray.inet6AddressToAscii(): String {
    var longestRunOffset = -1
    var longestRunLength = 0

    var i = 0
    while (i < this.size) {
        var currentRunOffset = i
        // Advances two bytes at a time while both bytes of a group are zero. For an all-zero
        // address the run is 16 bytes long.
        while (currentRunOffset < 16 && this[currentRunOffset].toInt() == 0 && this[currentRunOffset + 1].toInt() == 0) {
            currentRunOffset += 2
        }

        val currentRunLength = currentRunOffset - i
        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
            longestRunOffset = i
            longestRunLength = currentRunLength
        }
        // The next scan starts one group past the end of the run, skipping the nonzero group that
        // stopped it.
        i = currentRunOffset + 2
    }

    return yb0.f_2().run {
        var i = 0
        while (i < this@inet6AddressToAscii.size) {
            if (i == longestRunOffset) {
                C0(':'.toInt())
                i += longestRunLength
                if (i == 16) {
                    C0(':'.toInt())
                }
            } else {
                if (i > 0) {
                    C0(':'.toInt())
                }
                val group =
                    (this@inet6AddressToAscii[i].toInt() and 0xff shl 8) or (this@inet6AddressToAscii[i + 1].toInt() and 0xff)
                H0(group.toLong())
                i += 2
            }
        }
        k0()
    }
}

/**
 * Rejects control characters, DEL and everything above ASCII, plus space, #, %, /, :, ?, @, [,
 * backslash and ].
 */
private fun String.containsInvalidHostnameAsciiCodes(): Boolean {
    for (i in this.indices) {
        val c = this[i]
        if (c <= '\u001f' || c >= '\u007f') {
            return true
        }
        if (" #%/:?@[\\]".indexOf(c) != -1) {
            return true
        }
    }
    return false
}

/**
 * Parses the IPv6 text between pos and limit into 16 bytes, or returns null on bad syntax. b is
 * the next byte to fill, and pointerIndex is where the bytes after "::" begin. groupOffset
 * remembers where the last hex group started, so a following dot can re-read that group as IPv4.
 */
fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var pointerIndex = -1
    var groupOffset = -1

    var c = pos
    while (c < limit) {
        if (b == address.size) return null

        if (c + 2 <= limit && input.startsWith("::", c)) {
            // Only one "::" is allowed; it marks where the zero groups go.
            if (pointerIndex != -1) return null
            c += 2
            // Reserves one zero group for the "::" itself, so it always stands for at least one
            // group of zeros.
            b += 2
            pointerIndex = b
            if (c == limit) break
        } else if (b != 0) {
            if (input.startsWith(":", c)) {
                c += 1
            } else if (input.startsWith(".", c)) {
                // The last group read is the start of an embedded IPv4 address.
                if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
                b += 2
                break
            } else {
                return null
            }
        }

        var groupValue = 0
        groupOffset = c

        while (c < limit) {
            val hexDigit = HexUtils.parseHexDigit(input[c])
            if (hexDigit == -1) break
            groupValue = (groupValue shl 4) + hexDigit
            c++
        }

        val groupLength = c - groupOffset
        // Each group needs one to four hex digits, so "12345" or an empty group after a colon
        // fails.
        if (groupLength == 0 || groupLength > 4) return null

        address[b++] = ((groupValue ushr 8) and 0xff).toByte()
        address[b++] = (groupValue and 0xff).toByte()
    }

    // Fewer than 16 bytes is valid only after a "::". The bytes written after it move to the end
    // of the array and the gap is zeroed. For "1::2", group 2 moves from bytes 4..5 to 14..15 and
    // bytes 4..13 become zero.
    if (b != address.size) {
        if (pointerIndex == -1) return null

        address.copyInto(address, destinationOffset = address.size - (b - pointerIndex), startIndex = pointerIndex, endIndex = b)
        address.fill(0, pointerIndex, pointerIndex + address.size - b)
    }

    // getByAddress does no lookup for raw bytes and returns an Inet4Address for IPv4-mapped input.
    return InetAddress.getByAddress(address)
}

private fun decodeIpv4Suffix(input: String, pos: Int, limit: Int, address: ByteArray, addressOffset: Int): Boolean {
    var b = addressOffset
    var c = pos

    while (c < limit) {
        // Fails once the array is full, so any part beyond what fits is rejected.
        if (b == address.size) return false

        if (b != addressOffset) {
            if (input[c] != '.') return false
            c += 1
        }

        var value = 0
        val groupOffset = c

        while (c < limit) {
            val char = input[c]
            if (char < '0' || char > '9') break
            if (value == 0 && groupOffset != c) return false
            value = value * 10 + (char - '0')
            if (value > 255) return false
            c++
        }

        val groupLength = c - groupOffset
        if (groupLength == 0) return false

        address[b++] = value.toByte()
    }

    if (b != addressOffset + 4) return false

    return true
}

/**
 * A y_2 from K0() yields its q field, and an m0_2 is returned as it is.
 */
public fun oa0.e0_2.lowerIfFlexible() : oa0.m0_2 {
    val t = this.K0()
    return when (t) {
        is oa0.y_2 -> t.q
        is oa0.m0_2 -> t
    }
}

/**
 * Same as lowerIfFlexible, except that a y_2 yields its s field.
 */
public fun oa0.e0_2.upperIfFlexible() : oa0.m0_2 {
    val t = this.K0()
    return when (t) {
        is oa0.y_2 -> t.s
        is oa0.m0_2 -> t
    }
}

/**
 * True only when K0() yields a y_2.
 */
public fun oa0.e0_2.isFlexible() : Boolean = this.K0() is oa0.y_2

/**
 * Wraps the fragment and the View-to-binding function into a ViewBindingProperty.
 */
public fun <T : ViewBinding> Fragment.viewBindingDelegate(
    binder: (View) -> T
): ViewBindingProperty<Fragment, T> = ViewBindingProperty(this, binder)

/**
 * By position, the second argument fills the library's item-match predicate slot; the setup block
 * and the layout inflater are passed by name.
 */
fun createOrderAdapterConfig(): AdapterDelegate<*> {
    return adapterDelegateViewBinding(
        OrderCellBindingInflater,
        WalletAddressDeriver(3),
        block = AppUpdateRepository,
        layoutInflater = ViewGroupInflater,
    )
}
