/*
 * Deletes the wallets and the WalletRecordDao records with the given addresses, passes the
 * addresses to saveAssetList and cancels their fusion orders.
 */
package app.wallet.usecase

import app.fusion.api.FusionTransactionsRepository
import app.settings3.AssetsSettingsRepository
import app.wallet.dao.WalletRecordDao
import wallets.WalletsRepository

class DeleteWalletUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val nftRepository: WalletRecordDao,
    private val assetsListSettingsRepository: AssetsSettingsRepository,
    private val fusionTransactionsRepository: FusionTransactionsRepository
) : DeleteWalletUseCase {
    override suspend fun delete(addresses: List<String>) {
        // Steps run one after another; if one throws, the later ones do not run.
        walletsRepository.deleteWallets(addresses)
        nftRepository.deleteByIds(addresses)
        assetsListSettingsRepository.saveAssetList(addresses)
        fusionTransactionsRepository.cancelOrders(addresses)
    }
}
