/*
 * Static helpers, exposed through the companion, for colors, theme attributes, identifier
 * rendering, argument checks and list wrapping, plus an AnalyticsLogger that only writes a debug
 * log. The two theme lookups share one rule: they use the referenced color resource when
 * resourceId is nonzero and the raw data otherwise. replacePrefixes relies on
 * differOnlyInNullability to merge two rendered bounds into one. No helper keeps state between
 * calls.
 */
package app.common

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import app.vision.metrics.TransformedRandomAccessList
import app.vision.metrics.TransformedSequentialList
import app.vision.metrics.Transformer
import compat.ContextColors
import graphics.ColorMath
import naming.Identifier
import rendering.ReservedWords
import theme.ThemeAttributes
import java.util.AbstractList
import java.util.RandomAccess

class InternalUtils : AnalyticsLogger {
    /**
     * analyticsParams is ignored, and the message is written only when Log.isLoggable reports
     * DEBUG enabled for that tag.
     */
    override fun logAnalyticsSkipped(analyticsParams: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        @JvmStatic
        fun scaleAlpha(color: Int, alphaFactor: Int): Int {
            // Integer arithmetic truncates the result. For example, alpha 200 with alphaFactor 128
            // gives 25600 / 255 = 100. An alphaFactor of 255 keeps the alpha unchanged, and 0
            // clears it.
            return ColorMath.withAlpha(color, Color.alpha(color) * alphaFactor / 255)
        }

        @JvmStatic
        fun isEqual(first: Any?, second: Any?): Boolean {
            // Identity covers the case where both are null. Otherwise first's equals decides, so a
            // null first with a non-null second gives false.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun getThemeColor(context: Context, attrRes: Int, defaultColor: Int): Int {
            val value: TypedValue? = ThemeAttributes.resolve(context, attrRes)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                // A nonzero resourceId means the attribute references a resource, whose color is
                // read through ContextColors. Otherwise data holds the value itself. defaultColor
                // applies only when resolve returned null.
                if (resourceId != 0) {
                    ContextColors.ColorApi.getColor(context, resourceId)
                } else {
                    value.data
                }
            } else {
                null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun resolveColor(view: View, attrRes: Int): Int {
            val context = view.context
            // Unlike getThemeColor, this has no fallback: resolveOrThrow receives the view's
            // canonical class name, and then the same resourceId rule applies.
            val value: TypedValue = ThemeAttributes.resolveOrThrow(attrRes, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) {
                ContextColors.ColorApi.getColor(context, resourceId)
            } else {
                value.data
            }
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color of 0 is reported as not light without computing luminance. A luminance of
            // exactly 0.5 also counts as not light.
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> {
            return array.iterator()
        }

        // Lays the overlay color, its alpha scaled by the ratio, over the base color.
        @JvmStatic
        fun layerColors(overlayAlpha: Float, baseColor: Int, overlayColor: Int): Int {
            // Math.round picks the nearest alpha. For example, overlayAlpha 0.5 on alpha 255 gives
            // 127.5, which rounds to 128.
            return ColorMath.composite(ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), baseColor)
        }

        // Keywords and names with characters other than letters, digits and '_' are wrapped in backticks.
        @JvmStatic
        fun render(name: Identifier): String {
            val text = name.asString()
            // Reserved words skip the character scan and go straight to quoting.
            if (text !in ReservedWords.all) {
                var index = 0
                while (true) {
                    // Reaching the end means every character passed, so the name is returned
                    // unquoted. An empty name that is not in ReservedWords.all also returns here.
                    if (index >= text.length) {
                        return name.asString()
                    }
                    val c = text[index]
                    // Character.isLetterOrDigit also accepts Unicode letters, so only other
                    // characters force quoting. For example, "my-name" stops at '-' and comes back
                    // wrapped in backticks.
                    if (!Character.isLetterOrDigit(c) && c != '_') {
                        break
                    }
                    index++
                }
            }
            return "`" + name.asString() + "`"
        }

        @JvmStatic
        fun renderPath(names: List<Identifier>): String {
            val builder = StringBuilder()
            for (name in names) {
                // A dot is added only after something has been written. An empty list therefore
                // yields "", and a single name gets no separator.
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(render(name))
            }
            return builder.toString()
        }

        // Folds a lower and an upper bound into one rendering when they only differ in nullability.
        @JvmStatic
        fun replacePrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            // If either prefix does not match, the result is null. The folded text always keeps
            // the lower rest.
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerRest = lowerRendered.substring(lowerPrefix.length)
                val upperRest = upperRendered.substring(upperPrefix.length)
                val folded = foldedPrefix + lowerRest
                if (lowerRest == upperRest) {
                    return folded
                }
                // For example, the rests "List<X>" and "List<X>?" differ only by '?', so the
                // result is foldedPrefix + "List<X>!". Rests that differ in any other way give
                // null.
                if (differOnlyInNullability(lowerRest, upperRest)) {
                    return "$folded!"
                }
            }
            return null
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun differOnlyInNullability(lower: String, upper: String): Boolean {
            // Three shapes are accepted. Either upper with every '?' removed equals lower, or
            // upper is lower plus a trailing '?', or upper is lower in parentheses followed by
            // '?', as in "() -> Unit" and "(() -> Unit)?".
            return lower == upper.replace("?", "") ||
                upper.endsWith("?") && lower + "?" == upper ||
                "($lower)?" == upper
        }

        @JvmStatic
        fun verifyPositive(value: Int, paramName: String) {
            if (value <= 0) {
                // Zero fails too: verifyPositive(0, "count") throws "count > 0 required but it was
                // 0".
                throw IllegalArgumentException("$paramName > 0 required but it was $value")
            }
        }

        @JvmStatic
        fun <F, T> transform(list: List<F>, function: Transformer<F, T>): AbstractList<T> {
            // The choice depends only on the RandomAccess marker. An ArrayList source gets
            // TransformedRandomAccessList, and a LinkedList gets TransformedSequentialList.
            return if (list is RandomAccess) {
                TransformedRandomAccessList(list, function)
            } else {
                TransformedSequentialList(list, function)
            }
        }
    }
}
