package app.animation

/**
 * Holds a size and a position as float pairs; the first element is horizontal and the second is
 * vertical.
 */
internal data class SafeFrame(
    private val size: Pair<Float, Float>,
    private val position: Pair<Float, Float>
) {

    val sizeWidth: Float
        get() = size.first

    val sizeHeight: Float
        get() = size.second

    val positionX: Float
        get() = position.first

    val positionY: Float
        get() = position.second
}
