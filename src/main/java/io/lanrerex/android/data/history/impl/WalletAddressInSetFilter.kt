package io.lanrerex.android.data.history.impl

class WalletAddressInSetFilter(
    private val walletAddresses: HashSet<String>,
) : (HistoryRepositoryModels.HistoryEntry) -> Boolean {
    /**
     * Tests membership of the entry's walletAddress in the set; an empty set matches nothing.
     */
    override fun invoke(p1: HistoryRepositoryModels.HistoryEntry) = walletAddresses.contains(p1.walletAddress)
}
