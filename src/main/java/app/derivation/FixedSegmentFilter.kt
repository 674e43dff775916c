/*
 * True only for a path segment that is exactly "f".
 */
package app.derivation

object FixedSegmentFilter : (String) -> Boolean {
    override fun invoke(segment: String): Boolean {
        return segment == "f"
    }
}
