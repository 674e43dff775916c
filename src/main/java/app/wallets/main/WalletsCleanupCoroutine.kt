/*
 * Takes the time from kronosClock.a(), or from kronosClock.b() when that is null. The addresses of
 * expired wallets go to sendHelper.delete in one call, which is skipped when the list is empty.
 */
package app.wallets.main

import app.time.kronosClock
import wallets.WalletsRepository

// Deletes the wallets whose deletion delay has already passed
internal suspend fun MainWalletsViewModel.cleanupWallets() {
    val clockTime = kronosClock.a()
        ?: kronosClock.b()

    walletsRepository.getAll()
        .filter {
            // A wallet qualifies only once strictly more than DELETION_DELAY_MS has passed.
            it.deletionSynchronizedDateMills + WalletsRepository.DELETION_DELAY_MS < clockTime
        }.map {
            it.walletAddress
        }.takeIf { addresses ->
            addresses.isNotEmpty()
        }?.let { sendHelper.delete(it) }
}
