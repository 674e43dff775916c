/*
 * Deletes the wallet loaded into the view model, then navigates back, and does nothing if that
 * wallet is not loaded yet or has no address.
 */
package app.settings.confirmdelete

class DeleteWalletClickHandler(private val viewModel: ConfirmDeleteViewModel) {
  suspend fun deleteClick() {
    val walletData = viewModel.walletData.value ?: return
    val walletAddress = walletData.walletAddress ?: return
    viewModel.tempDeleteWalletUseCase(walletAddress)
    // Navigation happens only after the delete call returns.
    viewModel.navigateBack()
  }
}
