package app.domain.addwallet

import io.lanrerex.android.data.wallets.api.model.WalletData

/**
 * Stores a personalized wallet with the secrets kept for it under "temp_wallet" and selects it.
 */
interface FinishPersonalizeUseCase {
    suspend fun finishPersonalize(walletData: WalletData)
}
