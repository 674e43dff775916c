/*
 * Holds an app settings repository and a wallet record DAO as one value.
 */
package app.nft.domain

import app.settings3.AppSettingsRepository
import app.wallet.dao.WalletRecordDao

internal class NftTransferRepositories(
    val appSettingsRepository: AppSettingsRepository,
    val nftRepository: WalletRecordDao,
)
