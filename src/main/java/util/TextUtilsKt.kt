/*
 * These helpers log a prefix joined with text under a tag, and append a type's name to a builder.
 */
package util

import kotlin.jvm.internal.f0_2
import logging.Logger

fun logMessage(
    prefix: String,
    text: String,
    tag: String
) {
    Logger.log(tag, StringBuilder(prefix).append(text).toString())
}

fun f0_2.appendTypeName(
        type: Class<*>,
        builder: StringBuilder
): String {
    // The builder is changed in place and its whole contents are returned.
    builder.append(b(type))
    return builder.toString()
}
