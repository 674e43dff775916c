package app.ledger

import result.Result

/** Reads the address for each derivation path, skipping paths for which the device returns none. */
internal suspend fun LedgerController.getWalletAddresses(
    derivationPaths : List<String>): List<Pair<String, String>> {
    publishState(Result.Success)
    // mapNotNull drops paths that yield null, so the result can be shorter than the input and
    // loses index alignment.
    return derivationPaths.mapNotNull { derivationPath ->
        LedgerController.retryWithDefaults(this) {
            // A missing session yields null for that path instead of failing the whole list.
            val address = (session ?: return@retryWithDefaults null).getAddress(derivationPath, false)
            if (address != null) Pair(derivationPath, address) else null
        }
    }
}
