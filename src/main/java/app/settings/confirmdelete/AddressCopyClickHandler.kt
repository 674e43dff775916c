/*
 * On a copy click, shows a snackbar whose text is the wallet address and whose button text is the
 * copied message.
 */
package app.settings.confirmdelete

import io.lanrerex.android.R

class AddressCopyClickHandler(private val viewModel: ConfirmDeleteViewModel) : (String) -> Unit {
  override fun invoke(walletAddress: String) {
    val snackbarMessage = viewModel.application.getString(R.string.wallet_address_copied_text)
    viewModel.showSnackbar(
      text = walletAddress,
      buttonText = snackbarMessage,
      iconId = null
    )
  }
}
