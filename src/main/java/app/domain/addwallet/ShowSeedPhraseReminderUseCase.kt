package app.domain.addwallet

/**
 * Picks the wallet whose seed phrase backup reminder is due, if any.
 */
interface ShowSeedPhraseReminderUseCase {
    /**
     * @return the address of the wallet to remind about, or null when no reminder is due.
     */
    suspend operator fun invoke(): String?
}
