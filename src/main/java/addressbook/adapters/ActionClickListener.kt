/*
 * Click listener that picks its action by an integer kind, with target cast to match. Kind 0 calls
 * a nullable-string callback with null, and kind 1 runs a no-argument function. Kind 2 turns a
 * BuyFragment's ready quote into disclaimer arguments and navigates there. Any other kind forwards
 * the picker's selected category action. If the target's type does not fit its kind, the cast
 * throws on click.
 */
package addressbook.adapters

import addresspicker.AddressPickerFragment
import android.view.View
import categoryactions.CategoryActionItem
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState
import navigation.navigate

class ActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as (String?) -> Unit)(null)
            1 -> (target as () -> Unit)()
            2 -> {
                val fragment = target as BuyFragment
                val viewModel = fragment.viewModel
                // Only the Ready state goes on; a loading state, an error state or a null value
                // ends the click with no action.
                val state = viewModel.state.value as? QuoteState.Ready ?: return
                // First selected provider without an error
                val provider = state.providers.firstOrNull { it.isSelected && it.errorMessage == null } ?: return
                val crypto = state.crypto
                // The arguments are positional: payment URL, terms URL, fiat amount, provider
                // name, chain id, crypto name, token amount, crypto address, fiat code.
                // toPlainString writes the amount without an exponent, so 1E+3 is sent as "1000".
                val args = BuyDisclaimerArgs(
                    provider.paymentUrl,
                    provider.termsUrl,
                    state.fiatAmount,
                    provider.name,
                    crypto.chainId,
                    crypto.name,
                    state.tokenAmount.toPlainString(),
                    crypto.address,
                    crypto.fiat.code,
                )
                viewModel.navigate(viewModel.router.buyDisclaimer(args))
            }
            else -> {
                val fragment = target as AddressPickerFragment
                val position = fragment.selectionHelper.selectedPosition
                // A position of -1 means nothing is selected, so the click does nothing.
                if (position != -1) {
                    // A selected item that is not a CategoryActionItem is skipped silently.
                    val item = fragment.categoryAdapter.currentList[position] as? CategoryActionItem
                    if (item != null) {
                        fragment.viewModel.onActionSelected(item)
                    }
                }
            }
        }
    }
}
