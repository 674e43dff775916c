/*
 * Refreshes the view model's wallet, ignoring the selected address passed in.
 */
package app.send.confirm

class ObserveCoroutine(
    private val viewModel: SendConfirmationViewModel,
) {
    suspend fun run(selectedAddress: String?) {
        viewModel.refreshWallet()
    }
}
