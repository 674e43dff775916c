/*
 * Fills a template by putting argument strings in place of each %s, in order. An argument whose
 * toString throws is logged and replaced by a marker instead of aborting. Surplus arguments are
 * appended in brackets. A small helper also counts a repository's items.
 */
package app.text3

import java.util.logging.Level
import java.util.logging.Logger
import updates.AppUpdateRepository

object LenientFormatter {
    @JvmStatic
    fun countItems(source: AppUpdateRepository): Int {
        return source.items().size
    }

    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val newArray = args as Array<Any?>
        for (argIndex in args.indices) {
            val arg = args[argIndex]
            try {
                // A null argument becomes the text "null".
                newArray[argIndex] = arg?.toString() ?: "null"
            } catch (t: Exception) {
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val logLevel = Level.WARNING
                val className = arg?.javaClass?.name ?: "null"
                // The identity hash is used, so the object's own hashCode is never called here.
                val hashCode = Integer.toHexString(System.identityHashCode(arg))
                val errorMsg = "$className@$hashCode"
                logger.logp(logLevel, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $errorMsg", t)
                // A failing argument becomes, for example, "<Foo@1b6d3586 threw
                // java.lang.RuntimeException>".
                newArray[argIndex] = "<$errorMsg threw ${t.javaClass.name}>"
            }
        }

        // The capacity assumes about 16 characters per argument to limit regrowth.
        val sb = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < newArray.size) {
            // Each %s consumes one argument. The loop stops when arguments run out, so "a %s b %s"
            // with one argument leaves the second %s literal.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            sb.append(template, templateStart, placeholderStart)
            sb.append(newArray[i])
            templateStart = placeholderStart + 2
            i++
        }
        sb.append(template, templateStart, template.length)

        // Arguments without a placeholder are appended in brackets
        if (i < newArray.size) {
            sb.append(" [")
            // For "x %s" with arguments 1, 2, 3 the result is "x 1 [2, 3]".
            sb.append(newArray[i])
            for (extraIndex in i + 1 until newArray.size) {
                sb.append(", ")
                sb.append(newArray[extraIndex])
            }
            sb.append(']')
        }

        return sb.toString()
    }
}
