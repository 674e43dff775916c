package app.fusion.submit

/**
 * How a submitted Fusion order wraps or unwraps the native coin; the swap flow submits AUTO.
 */
enum class OrderSide {
    AUTO,
}
