/*
 * Creates a NumberFormat that uses US conventions regardless of the device locale.
 */
package app.common.ext

import java.text.NumberFormat
import java.util.Locale

val UsNumberFormatFactory: () -> NumberFormat = {
    NumberFormat.getNumberInstance(Locale.US)
}
