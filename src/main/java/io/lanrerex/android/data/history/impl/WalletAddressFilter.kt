package io.lanrerex.android.data.history.impl

class WalletAddressFilter(
    private val walletAddress: String,
) : (HistoryRepositoryModels.HistoryEntry) -> Boolean {
    /**
     * Compares the entry's hash, not its walletAddress field, against the given string.
     */
    override fun invoke(p1: HistoryRepositoryModels.HistoryEntry) = p1.hash == walletAddress
}
