package app.wallet.connection

/** A word of the typed phrase, from offset [start] to [end]; [isValid] when it is a mnemonic word. */
data class WordItem(val start: Int, val isValid: Boolean, val end: Int)
