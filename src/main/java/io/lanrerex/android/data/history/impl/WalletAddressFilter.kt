package io.lanrerex.android.data.history.impl

class WalletAddressFilter(
    private val walletAddress: String,
) : (HistoryRepositoryModels.HistoryEntry) -> Boolean {
    /**
     * Compares the entry's walletAddress field against the given address.
     */
    override fun invoke(p1: HistoryRepositoryModels.HistoryEntry) = p1.walletAddress == walletAddress
}
