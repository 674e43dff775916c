package app.wallet.ui

import app.adapters.WalletCardItem
import io.lanrerex.android.data.wallets.api.model.WalletData

// Wallet collector of EditWalletViewModel: copies the wallet's cover onto the first
// wallet card and publishes an update for that item.
class WalletCoverCollector(private val viewModel: EditWalletViewModel) {
  suspend fun onWalletChanged(wallet: WalletData) {
    // The cover is set in place on the existing card object. An empty list is skipped.
    if (viewModel.walletCards.isNotEmpty()) {
      (viewModel.walletCards[0] as WalletCardItem).apply { cover = wallet.cover }
      viewModel.itemUpdateState.value = 0 to 0
    }
  }
}
