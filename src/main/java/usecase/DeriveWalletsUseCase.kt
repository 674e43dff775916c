package usecase

import app.wallet.usecase.DerivedWallet
import io.lanrerex.android.data.wallets.api.model.WalletData

/** Derives the wallet's addresses at the given paths, one per path and in their order. */
interface DeriveWalletsUseCase {
    suspend operator fun invoke(data: WalletData, paths: List<String>): List<DerivedWallet>
}
