/*
 * Unrelated top-level helpers that share no state; clearRange is the only one that writes into its
 * argument.
 */
package performance.util

import android.net.Uri
import app.text.asciiLowercase
import app.text.isUpperCaseAt
import kotlin.reflect.jvm.internal.impl.name.Name
import okio.SegmentedByteString

fun buildConsoleUrl(projectId: String, applicationId: String): String {
    val consoleHost = "https://console.firebase.google.com"
    val format = String.format("/project/%s/performance/app/android:%s", projectId, applicationId)
    return consoleHost + format
}

/**
 * A null uri gives a null authority, so the result is false.
 */
fun isMediaUri(uri: Uri?) = uri?.authority == "media" && uri?.scheme == "content"

fun propertyNameFromAccessor(
    methodName: Name,
    prefix: String,
    removePrefix: Boolean = true,
    addPrefix: String? = null
): Name? {
    if (methodName.isSpecial) return null
    val identifier = methodName.identifier
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length) return null
    // the prefix must not be followed by a lowercase letter
    if (identifier[prefix.length] in 'a'..'z') return null

    // addPrefix takes precedence over removePrefix and swaps the prefix: prefix is with addPrefix
    // has turns isOpen into hasOpen.
    if (addPrefix != null) return Name.identifier(addPrefix + identifier.removePrefix(prefix))
    if (!removePrefix) return methodName

    var name = identifier.removePrefix(prefix)
    if (name.isNotEmpty() && isUpperCaseAt(0, name)) {
        // Example: getURLValue with prefix get leaves URLValue. The first non-capital is at index
        // 4, so URL is lowercased and V is kept, giving urlValue. A name made only of capitals,
        // such as URL, is lowercased whole.
        if (name.length != 1 && isUpperCaseAt(1, name)) {
            // lowercase a leading run of capitals, leaving its last capital to start the next word
            val firstLower = name.indices.firstOrNull { !isUpperCaseAt(it, name) }
            name = if (firstLower != null) {
                val end = firstLower - 1
                asciiLowercase(name.substring(0, end)) + name.substring(end)
            } else {
                asciiLowercase(name)
            }
        } else if (name.isNotEmpty()) {
            val first = name[0]
            if (first in 'A'..'Z') {
                name = first.lowercaseChar() + name.substring(1)
            }
        }
    }
    return if (Name.isValidIdentifier(name)) Name.identifier(name) else null
}

fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    for (index in fromIndex until toIndex) {
        // The range is half-open: toIndex itself stays untouched, and fromIndex >= toIndex clears
        // nothing.
        array[index] = null
    }
}

/**
 * Binary search for pos + 1 over the directory's first segments.size entries. A hit returns its
 * index; a miss returns the index of the first entry above the target. Example: with entries 3 and
 * 7, pos 4 searches for 5, misses, and gives 1; pos 2 searches for 3 and hits index 0.
 */
fun segmentIndex(byteString: SegmentedByteString, pos: Int): Int {
    val target = pos + 1
    val directory = byteString.directory
    var low = 0
    var high = byteString.segments.size - 1
    var index: Int
    while (true) {
        if (low <= high) {
            index = (low + high) ushr 1
            val value = directory[index]
            if (value < target) {
                low = index + 1
                continue
            }
            if (value > target) {
                high = index - 1
                continue
            }
        } else {
            index = -low - 1
        }
        // a miss encodes the insertion point as its complement
        return if (index < 0) index.inv() else index
    }
}
