package app.swap.confirmation

/**
 * The loaded swap is older than its 15 seconds: the screen asks for a refresh before confirming.
 */
object QuoteExpiredState : ScreenState()
