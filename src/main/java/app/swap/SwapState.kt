package app.swap

/**
 * What a swap or approve click may do (SwapStateResolver): go on, show the IP-blocked dialog, or
 * ask for the terms first.
 */
sealed interface SwapState

object ActionAllowed : SwapState

object NavigationRequired : SwapState

object TermsRequired : SwapState
