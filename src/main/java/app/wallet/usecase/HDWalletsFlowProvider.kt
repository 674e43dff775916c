/*
 * Supplies the repository's wallet-list flow, grouped by root address, as the wallet provider.
 */
package app.wallet.usecase

import wallets.WalletsRepository

class HDWalletsFlowProvider(
    private val walletsRepository: WalletsRepository,
) : WalletProvider {

    override fun invoke() = GroupedWalletsFlow(walletsRepository.getWalletListFlow())
}
