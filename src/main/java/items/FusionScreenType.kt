package items

/**
 * The screen a FusionProcessor maps items for.
 */
enum class FusionScreenType {
    HISTORY_DETAILS,
    TX_DECODER,
}
