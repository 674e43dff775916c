package gas.data.model

/**
 * A unit fees are shown in, as the power of ten of wei it stands for.
 */
enum class GasUnit(val decimals: Int) {
    GWEI(9),
}
