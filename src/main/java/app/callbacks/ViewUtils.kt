/*
 * Holds top-level helpers for decoding base-36 text while keeping its leading zeros, for turning
 * string-table indexes into names, and for letting an editor borrow hint text from an ancestor
 * view.
 */
package app.callbacks

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.math.BigInteger
import metadata.StringTable
import names.ClassIdentifier
import names.Identifier

/**
 * Parses the whole string as base 36 and then prepends one zero byte per leading '0'; for example,
 * "00a" parses to [10] and becomes [0, 0, 10].
 */
fun decodeBase36(str: String): ByteArray {
    val byteArray = BigInteger(str, 36).toByteArray()
    var length = 0
    var i = 0
    // Counts leading '0' characters and stops at the first other character or at the end, so "00"
    // counts 2 and yields [0, 0, 0].
    while (true) {
        if (length < str.length) {
            if (str[length] != '0') {
                i = length
                break
            }
            ++length
        } else {
            i = length
            break
        }
    }
    val extendedByteArray = ByteArray(byteArray.size + i)
    System.arraycopy(byteArray, 0, extendedByteArray, i, byteArray.size)
    return extendedByteArray
}

fun readPair(nameTable: StringTable, index: Int): ClassIdentifier {
    return ClassIdentifier.fromString(nameTable.getQualifiedClassName(index), nameTable.isLocalClassName(index))
}

fun readName(nameTable: StringTable, index: Int): Identifier {
    return Identifier.of(nameTable.getString(index))
}

fun View.applyHintText(outAttrs: EditorInfo, inputConnection: InputConnection?) {
    // Applies the hint text from the nearest parent that provides one
    if (inputConnection != null && outAttrs.hintText == null) {
        var v = parent

        // Walks up while each parent is a View and stops at the first HintProvider; a null
        // connection or an already set hint leaves outAttrs untouched.
        while (v is View) {
            if (v is HintProvider) {
                outAttrs.hintText = v.getHint()
                break
            }
            v = v.parent
        }
    }
}
