package app.wallet.ui

import app.common.ext.resolveThemeColor
import app.adapters.WalletCardItem
import io.lanrerex.android.R
import io.lanrerex.android.domain.model.WalletBalanceDomain

// Balance collector of EditWalletViewModel: puts the formatted balance text on the
// first wallet card and publishes an update for that item.
class BalanceUpdateCollector(private val viewModel: EditWalletViewModel) {
  suspend fun onBalanceChanged(balance: WalletBalanceDomain) {
    val balanceText =
      balance.formatBalance(
        viewModel.getApplication(),
        viewModel.getApplication<android.app.Application>().resolveThemeColor(R.attr.static_white_t_60),
      )
    // Replaces card 0 with a copy instead of changing it in place. A null formatted balance
    // becomes an empty amount.
    viewModel.walletCards[0] = (viewModel.walletCards[0] as WalletCardItem).copy(amount = balanceText ?: "")
    viewModel.itemUpdateState.value = 0 to 1
  }
}
