package app.ledger

/** Opens the Ethereum app on the device; null when no session is open. */
internal suspend fun LedgerController.openEth(): Boolean? = (session ?: return null).openApp("Ethereum")
