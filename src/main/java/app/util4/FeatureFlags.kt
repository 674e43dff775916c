/*
 * Global mutable flags, plus a replaceable Boolean provider that returns false by default.
 */
package app.util4

object FeatureFlags {
    var debugFlag = false
    var releaseFlag = false

    var defaultProvider: () -> Boolean = DefaultFalseProvider

    object DefaultFalseProvider : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
