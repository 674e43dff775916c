/*
 * Moves the phrase and private key held under the "temp_wallet" entry to the new wallet's address,
 * then saves the wallet with its base and backup flag. It then clears the temporary wallet and
 * makes the new address current.
 */
package app.domain.addwallet

import wallets.WalletsRepository
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.wallets.api.model.WalletData

class FinishPersonalizeUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val walletsRepository: WalletsRepository
) : FinishPersonalizeUseCase {
    override suspend fun finishPersonalize(walletData: WalletData) {
        // Both reads must come before clearTemporaryWallet below, which empties this entry.
        val phrase = walletsRepository.getMnemonic("temp_wallet")
        val privateKey = walletsRepository.getPrivateKeyBytes("temp_wallet")
        privateKey?.let { walletsRepository.savePrivateKey(walletData.walletAddress, it) }
        phrase?.let { walletsRepository.saveMnemonic(walletData.walletAddress, it) }
        // 0 when the wallet comes from a phrase, 1 when it comes from a private key
        val base = when {
            // If both a phrase and a key exist, the phrase wins and base is 0.
            phrase != null -> 0
            privateKey != null -> 1
            else -> walletData.base
        }
        // If there's a deleted wallet with this address, remove it completely
        val existingWallet = walletsRepository.getWallet(walletData.walletAddress)
        if (existingWallet?.isDeleted == true) {
            walletsRepository.removeWallet(walletData.walletAddress)
        }

        // A wallet without a phrase always counts as backed up, even when walletData says false.
        val isBackedUp = phrase == null || walletData.isPhraseBackedUp
        val walletDataWithIdentifier = walletData.copy(
            walletAddress = walletData.walletAddress,
            base = base,
            isPhraseBackedUp = isBackedUp
        )
        walletsRepository.saveWallet(walletDataWithIdentifier)
        // The key bytes are zeroed only after savePrivateKey has used them.
        privateKey?.fill(0)
        walletsRepository.clearTemporaryWallet()
        appSettingsRepository.currentWalletAddress = walletDataWithIdentifier.walletAddress
    }
}
