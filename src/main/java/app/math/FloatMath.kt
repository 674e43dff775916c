package app.math

/** Written from its caller (the image viewer's fade). */
object FloatMath {

    /**
     * The value moving from [start] at fraction 0 to [min] at fraction 1, kept within [min]..[max]
     * (the viewer's corner radius: from the source's radius to square corners).
     */
    fun lerp(min: Float, max: Float, fraction: Float, start: Float): Float =
        (start + (min - start) * fraction).coerceIn(min, max)
}
