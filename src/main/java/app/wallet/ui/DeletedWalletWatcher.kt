package app.wallet.ui

import io.lanrerex.android.data.wallets.api.model.WalletData

// Wallet list collector of EditWalletViewModel: refreshes the items once the
// current wallet shows up as deleted.
class DeletedWalletWatcher(private val viewModel: EditWalletViewModel) {
  /**
   * Refreshes once at most per emission, for the first wallet that matches the current address and
   * is deleted.
   */
  suspend fun onWalletsChanged(wallets: List<WalletData>) {
    if (wallets.isNotEmpty()) {
      wallets.forEach { wallet ->
        if (wallet.walletAddress == viewModel.currentWallet?.walletAddress && wallet.isDeleted) {
          viewModel.refreshItems()
          return // Break the loop when found
        }
      }
    }
  }
}
