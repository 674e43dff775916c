package app.wallet.add

/** Taps on a wallet group's add row ([WalletAddItem]). */
interface WalletAddClickHandler {
    fun onAddClicked(item: WalletAddItem)
}
