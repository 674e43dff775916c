/*
 * Derives an Ethereum address for each requested derivation path, either locally from the wallet's
 * stored mnemonic or through ledgerController. Each address comes paired with its path.
 */
package app.wallet.usecase

import domain.LedgerController
import usecase.DeriveWalletsUseCase
import wallets.WalletsRepository

import io.lanrerex.android.data.wallets.api.model.WalletData
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

class HDWalletAddressDeriver(
    private val walletsRepository: WalletsRepository,
    private val ledgerController: LedgerController,
) : DeriveWalletsUseCase {

    override suspend fun invoke(data: WalletData, paths: List<String>): List<DerivedWallet> {
        // Seed is checked first, so a wallet flagged as both seed and ledger takes the mnemonic
        // branch.
        return if (data.isSeed) {
            val seed = walletsRepository.getMnemonic(data.walletAddress)
            // The empty passphrase means keys come from the mnemonic alone.
            val hdw = HDWallet(seed, "")
            paths.map { path ->
                val coin = CoinType.ETHEREUM
                val privateKey = hdw.getKey(coin, path)
                val address = coin.deriveAddress(privateKey)
                DerivedWallet(address, path)
            }
        } else if (data.isLedger) {
            // the device answers one address per path, in the order of paths
            ledgerController.getAddresses(data.ledgerAddress.orEmpty(), ArrayList(paths)).zip(paths) { address, path ->
                DerivedWallet(address, path)
            }
        } else {
            // Only seed and ledger wallets can derive addresses.
            throw Exception("wrong wallet type")
        }
    }
}
